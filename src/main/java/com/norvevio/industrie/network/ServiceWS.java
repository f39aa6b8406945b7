/*
 * Declares Retrofit GET endpoints on the ws.php script for ads, moments, notifications, contacts,
 * partners, media and networking, all returning untyped JSON. Every call, including the ones that
 * change data, sends its arguments as URL query parameters.
 */
package com.norvevio.industrie.network;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServiceWS {

    @GET("/ws.php?controller=ad&action=get")
    Call<JsonElement> getAd(@Query("type") String type);

    @GET("/ws.php?controller=moment&action=list")
    Call<JsonElement> getMomentList(@Query("lang") String lang);

    /**
     * Registers the device's push token together with the language; the device type is fixed in
     * the path.
     */
    @GET("/ws.php?controller=notification&action=device&device=android")
    Call<JsonElement> sendGCMToken(@Query("token") String gcmToken, @Query("lang") String lang);

    @GET("/ws.php?controller=notification&action=list&device=android")
    Call<JsonElement> getNotificationList(@Query("lang") String lang);

    @GET("/ws.php?controller=visiteur&action=contact")
    Call<JsonElement> updateContact(@Query("userid") String userId, @Query("receiverid") String receiverId,
                                    @Query("status") String status);

    @GET("/ws.php?controller=visiteur&action=getcontact")
    Call<JsonElement> getContacts(@Query("userid") String userId);

    @GET("/ws.php?controller=partner&action=list")
    Call<JsonElement> getPartnerList();

    @GET("/ws.php?controller=media&action=list")
    Call<JsonElement> getMediaList();

    /**
     * PictureUploader calls this after an S3 upload finishes, passing the visitor id, the public
     * file URL and the comment.
     */
    @GET("/ws.php?controller=media&action=add")
    Call<JsonElement> addMedia(
            @Query("id_visiteur") String userId,
            @Query("url") String mediaPath,
            @Query("comments") String comment
    );

    @GET("/ws.php?controller=networking&action=list")
    Call<JsonElement> getNetworkingUserList();

    @GET("/ws.php?controller=networking&action=change")
    Call<JsonElement> updateNetworkingUserStatus(@Query("userid") String userId, @Query("type") String type);
}
