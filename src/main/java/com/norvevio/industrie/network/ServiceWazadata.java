/*
 * Declares Retrofit endpoints for exhibitor, campus, animation, sector, nomenclature and filter
 * data. The data comes either from static JSON files at the host root or from the wazadata-api.php
 * script.
 */
package com.norvevio.industrie.network;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServiceWazadata {
    @POST("/campus.json")
    Call<JsonElement> campusList();

    @POST("/exposants.json")
    Call<JsonElement> exhibitorsList(@Query("key") String key);

    @GET("/animation.json")
    Call<JsonElement> getAnimations();

    @GET("/secteurs.json")
    Call<JsonElement> getSectors();

    @POST("/usine-connectee.json")
    Call<JsonElement> connectedFactoryList();

    @GET("/nomenclatures.json")
    Call<JsonElement> getNomenclature();

    /**
     * The wazadata-api.php paths have no leading slash, so Retrofit resolves them against the base
     * URL's path, unlike the root-level JSON files.
     */
    @POST("wazadata-api.php?action=get&controller=exposant")
    Call<JsonElement> getInfoExhibitor(@Query("key") String key, @Query("id_exposant") String idExposant);

    @GET("wazadata-api.php?action=list&controller=produit")
    Call<JsonElement> getElements();

    @GET("wazadata-api.php?controller=global&action=filtre")
    Call<JsonElement> getFilters();

    @GET("wazadata-api.php?action=stand&controller=exposant")
    Call<JsonElement> getExhibitorForStand(@Query("stand") String stand);
}
