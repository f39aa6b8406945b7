/*
 * Declares Retrofit endpoints for visitor login, favorites, the conference list, innovations,
 * products and suggestions, each returning untyped JSON for the caller to parse. Favorites use one
 * add/del pair of GET requests per type (conference, exposant, animation). Each of these requests
 * passes the user id and the target item id as the userid and typeid query parameters.
 */
package com.norvevio.industrie.network;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServiceAPI {

    /**
     * Login is a form-encoded POST, so the email, the password and the token travel in the request
     * body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("api.php?controller=visiteur&action=login&device=android")
    Call<JsonElement> loginUser(@Field("email") String userEmail,
                                @Field("pwd") String userPwd,
                                @Field("token") String token);

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL and
     * drop any path segment the base URL has, unlike the relative login path above.
     */
    @GET("/?&action=add&controller=favori&type=conference")
    Call<JsonElement> addShowToFavorite(@Query("userid") String accessToken, @Query("typeid") String showId);

    @GET("/?&action=del&controller=favori&type=conference")
    Call<JsonElement> deleteShowFromFavorite(@Query("userid") String accessToken, @Query("typeid") String showId);

    @GET("/?&action=add&controller=favori&type=exposant")
    Call<JsonElement> addExhibitorToFavorite(@Query("userid") String accessToken, @Query("typeid") String exhibitorId);

    @GET("/?&action=del&controller=favori&type=exposant")
    Call<JsonElement> deleteExhibitorFromFavorite(@Query("userid") String accessToken, @Query("typeid") String exhibitorId);

    @GET("/?&action=add&controller=favori&type=animation")
    Call<JsonElement> addAnimationToFavorite(@Query("userid") String accessToken, @Query("typeid") String animationId);

    @GET("/?&action=del&controller=favori&type=animation")
    Call<JsonElement> deleteAnimationFromFavorite(@Query("userid") String accessToken, @Query("typeid") String animationId);

    @GET("/api.php?controller=visiteur&action=favoris")
    Call<JsonElement> getFavorite(@Query("userid") String accessToken);

    @GET("/api.php?controller=conference&action=list")
    Call<JsonElement> getShowList();

    @GET("/?controller=innovation&action=list")
    Call<JsonElement> getInnovationList();

    @GET("/?controller=produit&action=list")
    Call<JsonElement> getNomenclatures();

    @GET("/?controller=visiteur&action=suggestions")
    Call<JsonElement> getSuggestions(@Query("userid") String userId);
}
