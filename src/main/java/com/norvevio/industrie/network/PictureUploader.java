/*
 * Uploads a picture file to an Amazon S3 bucket, then registers its public URL with the media web
 * service and reports the outcome to a listener. Callers set the data with setPictureData,
 * optionally call setListener, then call uploadPicture. When the S3 transfer completes,
 * onPictureUploaded builds the URL from pictureName and enqueues ServiceWS.addMedia with the
 * visitor's id and the comment. The listener's onPictureUploaded fires only when both steps
 * succeed; an S3 error with an exception, an HTTP error status or a transport failure calls
 * onUploadError instead.
 */
package com.norvevio.industrie.network;

import android.content.Context;
import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.google.gson.JsonElement;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.tools.Statics;
import com.norvevio.industrie.tools.Tools;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PictureUploader {

    abstract public static class PictureUploadListener {
        private String uploadUrl;
        private JsonElement ret;

        /**
         * Receives the JSON body of the addMedia response and the URL that was registered for the
         * picture.
         */
        public abstract void onPictureUploaded(JsonElement ret, String url);
        public abstract void onUploadError();

        public JsonElement getRet() {
            return ret;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }
    }

    private Context context;
    private TransferUtility transferUtility;
    private File pictureFile;
    private String pictureName;
    private User visitor;
    private String comment;
    private TransferObserver transferObserver;
    private boolean isShared = false;
    private PictureUploadListener listener;

    public PictureUploader(Context context, AmazonS3 s3) {
        this.context = context;

        // One TransferUtility per uploader, bound to the given S3 client and context; it runs the
        // transfer that uploadPicture starts.
        transferUtility = new TransferUtility(s3, context);
    }

    /**
     * Must be called before uploadPicture, because pictureName becomes both the S3 key and part of
     * the registered URL, and visitor is read once the upload completes.
     */
    public void setPictureData(String pictureName, File pictureFile, User visitor, String comment) {
        this.pictureFile = pictureFile;
        this.pictureName = pictureName;
        this.visitor = visitor;
        this.comment = comment;
    }

    public void setListener(PictureUploadListener listener) {
        this.listener = listener;
    }

    public void uploadPicture(String bucketName, boolean isShared) {
        Log.d("GalleryActivity", "Upload begin");
        this.isShared = isShared;
        // pictureName is the object key inside bucketName, and the returned observer is stored in
        // a field.
        transferObserver = transferUtility.upload(bucketName, pictureName, pictureFile);
        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED moves on to the media registration; any other state change is
                // ignored here.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d("GalleryActivity", "Upload done");
                    onPictureUploaded();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d("GalleryActivity", "Upload: " + bytesCurrent + "/" + bytesTotal);
            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d("GalleryActivity", "Upload error : " + ex);
                // No error is reported when the exception is null or when no listener is set.
                if (ex != null && listener != null) {
                    listener.onUploadError();
                }
            }
        });
    }

    private void onPictureUploaded() {
        // The bucket URL base is a format string filled with pictureName, so the registered URL
        // points at the key that was just uploaded.
        final String picturePath = String.format(Statics.AMAZON_BUCKET_ROOT_URL_BASE, pictureName);

        Log.d("GalleryActivity", "Upload to amazon OK. Url: " + picturePath);
        Tools.getServiceWS().addMedia(visitor.getIdVisiteur(), picturePath, comment).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (listener != null) {
                    // A non-2xx HTTP status counts as a failure even though the request itself
                    // went through; transport errors reach onFailure instead.
                    if (response.isSuccessful()) {
                        listener.onPictureUploaded(response.body(), picturePath);
                    } else {
                        listener.onUploadError();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (listener != null) {
                    listener.onUploadError();
                }
            }
        });
    }
}
