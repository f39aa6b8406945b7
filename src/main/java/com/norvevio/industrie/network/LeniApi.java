/*
 * Declares a Retrofit endpoint that posts a login and a password as form fields to the visitor
 * connection path and returns raw JSON.
 */
package com.norvevio.industrie.network;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LeniApi {
    @FormUrlEncoded
    @POST("fr/espace-visiteur/connexionleni")
    Call<JsonElement> createUser(
            @Field(value="login", encoded=true) String login,
            @Field(value="pwd", encoded=true) String pwd
    );
}
