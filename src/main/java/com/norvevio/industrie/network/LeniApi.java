package com.norvevio.industrie.network;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LeniApi {
    @GET("fr/espace-visiteur/connexionleni")
    Call<JsonElement> createUser(
            @Query(value="login", encoded=true) String login,
            @Query(value="pwd", encoded=true) String pwd
    );
}
