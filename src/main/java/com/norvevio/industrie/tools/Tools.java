/*
 * Gathers shared helpers: cached network service clients, SHA-1 hex hashing, picture file naming,
 * bitmap downsampling and rotation, stream copying and locale checks. Every client comes from
 * LibTools.getServiceWithInterceptor with a base URL from Statics, a service interface, a logging
 * flag and an OkHttp interceptor that rebuilds each request. That interceptor appends the "key"
 * query parameter for the API, WS and cached Wazadata clients, and sets JSON headers for LeniApi.
 * Clients are created on first call and kept in static fields; only the int overload of
 * getServiceWazadata builds a fresh one each time. resizePictureNoCrop relies on getImageSize and
 * getSampleSize, which read only image bounds.
 */
package com.norvevio.industrie.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import com.norvevio.android.wazapplib.libTools.LibTools;
import com.norvevio.industrie.network.LeniApi;
import com.norvevio.industrie.network.ServiceAPI;
import com.norvevio.industrie.network.ServiceWS;
import com.norvevio.industrie.network.ServiceWazadata;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Tools {


    /**
     * Logging flag passed to the client builder by every factory except two: the no-log Wazadata
     * client passes false, and getServiceWS passes true directly.
     */
    private final static boolean SHOW_LOGS = true;
    private static ServiceAPI serviceAPI;
    private static LeniApi leniApi;

    /**
     * The argument is ignored and nothing is cached. The interceptor rebuilds the URL unchanged,
     * so unlike the other Wazadata getters this one adds no key parameter.
     */
    public static ServiceWazadata getServiceWazadata(int unused) {
        return LibTools.getServiceWithInterceptor(Statics.URL_INDUSTRIE_WAZADATA, ServiceWazadata.class, SHOW_LOGS, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                HttpUrl originalHttpUrl = original.url();

                HttpUrl url = originalHttpUrl.newBuilder()
                        .build();

                Request.Builder requestBuilder = original.newBuilder()
                        .url(url);

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
    }
    /**
     * header() replaces any value already set under the same name, so every request goes out with
     * JSON Content-Type and Accept headers.
     */
    public static  LeniApi getLeniApi() {
        if(leniApi==null) {
            leniApi = LibTools.getServiceWithInterceptor(Statics.CREATE_USER, LeniApi.class, SHOW_LOGS, new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    HttpUrl originalHttpUrl = original.url();

                    HttpUrl url = originalHttpUrl.newBuilder()
                            .build();

                    Request.Builder requestBuilder = original.newBuilder()
                            .url(url)
                            .header("Content-Type", "application/json")
                            .header("Accept", "application/json");

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });
        }
        return leniApi;
    }

    public static ServiceAPI getServiceAPI() {
        if(serviceAPI==null) {
            serviceAPI = LibTools.getServiceWithInterceptor(Statics.URL_INDUSTRIE_API, ServiceAPI.class, SHOW_LOGS, new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    HttpUrl originalHttpUrl = original.url();

                    // addQueryParameter appends, so a path such as /list?page=2 becomes
                    // /list?page=2&key= followed by the API key.
                    HttpUrl url = originalHttpUrl.newBuilder()
                            .addQueryParameter("key", Statics.KEY_INDUSTRIE_API)
                            .build();

                    Request.Builder requestBuilder = original.newBuilder()
                            .url(url);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });
        }
        return serviceAPI;
    }

    /**
     * serviceWazadata is shared by the no-argument getter and by getServiceWazadata(true), so
     * whichever runs first builds the instance both return; serviceWazadataNoLog serves the false
     * case.
     */
    private static ServiceWazadata serviceWazadata = null;
    private static ServiceWazadata serviceWazadataNoLog = null;
    public static ServiceWazadata getServiceWazadata() {
        if (serviceWazadata == null) {
            serviceWazadata = LibTools.getServiceWithInterceptor(Statics.URL_INDUSTRIE_WAZADATA, ServiceWazadata.class, SHOW_LOGS, new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    HttpUrl originalHttpUrl = original.url();

                    HttpUrl url = originalHttpUrl.newBuilder()
                            .addQueryParameter("key", Statics.KEY_INDUSTRIE_WS)
                            .build();

                    Request.Builder requestBuilder = original.newBuilder()
                            .url(url);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });
        }
        return serviceWazadata;
    }

    /**
     * Each flag value has its own cache and the return picks the one matching the flag, so a true
     * call never touches the no-log client.
     */
    public static ServiceWazadata getServiceWazadata(boolean showlogs) {
        if (showlogs && serviceWazadata == null) {
            serviceWazadata = LibTools.getServiceWithInterceptor(Statics.URL_INDUSTRIE_WAZADATA, ServiceWazadata.class, SHOW_LOGS, new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    HttpUrl originalHttpUrl = original.url();

                    HttpUrl url = originalHttpUrl.newBuilder()
                            .addQueryParameter("key", Statics.KEY_INDUSTRIE_WS)
                            .build();

                    Request.Builder requestBuilder = original.newBuilder()
                            .url(url);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });
        } else if (!showlogs && serviceWazadataNoLog == null){
            serviceWazadataNoLog = LibTools.getServiceWithInterceptor(Statics.URL_INDUSTRIE_WAZADATA, ServiceWazadata.class, false, new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    HttpUrl originalHttpUrl = original.url();

                    HttpUrl url = originalHttpUrl.newBuilder()
                            .addQueryParameter("key", Statics.KEY_INDUSTRIE_WS)
                            .build();

                    Request.Builder requestBuilder = original.newBuilder()
                            .url(url);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });
        }
        return showlogs ? serviceWazadata : serviceWazadataNoLog;
    }



    private static ServiceWS serviceWS = null;
    /**
     * Sends the same KEY_INDUSTRIE_WS key as the Wazadata clients, but to URL_INDUSTRIE_WS.
     */
    public static ServiceWS getServiceWS() {
        if (serviceWS == null) {
            serviceWS = LibTools.getServiceWithInterceptor(Statics.URL_INDUSTRIE_WS, ServiceWS.class, true, new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    HttpUrl originalHttpUrl = original.url();

                    HttpUrl url = originalHttpUrl.newBuilder()
                            .addQueryParameter("key", Statics.KEY_INDUSTRIE_WS)
                            .build();

                    Request.Builder requestBuilder = original.newBuilder()
                            .url(url);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });
        }
        return serviceWS;
    }



    /**
     * Each byte becomes two lowercase hex digits, high nibble first, so the output is twice the
     * input length and an empty array gives an empty string.
     */
    static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte byteData : data) {
            // The byte widens to a sign-extended int before the shift, so the mask is needed. For
            // example 0xAF becomes 0xFFFFFFAF, shifts to 0x0FFFFFFA and masks to 0xA, giving 'a';
            // the low nibble 0xF then gives 'f'.
            int halfbyte = (byteData >>> 4) & 0x0F;
            int two_halfs = 0;
            // The check compares before incrementing, so the body runs exactly twice: once for the
            // high nibble, once for the low.
            do {
                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = byteData & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    /**
     * Returns 40 hex characters for the 20-byte SHA-1 digest, or null only when SHA-1 is
     * unavailable. Characters outside ISO-8859-1 are replaced by '?' when encoded, so such
     * passwords hash as if they contained '?'. A null password throws NullPointerException.
     */
    public static String computeSHAHash(String password) {
        MessageDigest mdSha1 = null;
        try {
            mdSha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e1) {
            Log.e("myapp", "Error initializing SHA1 message digest");
            return null;
        }
        try {
            byte[] arr = password.getBytes("iso-8859-1");
            mdSha1.update(arr, 0, arr.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If encoding had failed, nothing was fed to the digest and this is the hash of empty
        // input.
        byte[] data = mdSha1.digest();
        return convertToHex(data);
    }

    /**
     * Returns a File for Pictures/Pictures/IMG_yyyyMMdd_HHmmss.jpg under public external storage
     * without creating the file itself, or null if the directory cannot be created. Two calls
     * within the same second yield the same name.
     */
    public static File getOutputMediaFileAsFile() {

        File mediaStorageDir = null;
        if (Environment.getExternalStorageState() != null) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), "Pictures");

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }

            // Create a media file name

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.FRANCE).format(new Date());
            mediaStorageDir = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_" + timeStamp + ".jpg");

        }

        return mediaStorageDir;
    }

    /**
     * finalW and finalH only choose the decode sample size; the bitmap is not scaled to them, so
     * its size is the source divided by that sample size. With a 1600x1200 source, tmpW 800 and
     * tmpH 0 give finalH 1200 * 800/1600 = 600, then sample size 2, and an 800x600 result.
     */
    public  static byte[] resizePictureNoCrop(Context ctx, byte[]data, int tmpW , int tmpH, int rotateAngle){
        int finalW;
        int finalH;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        int[] currentSize = getImageSize(data);

        // A zero dimension is derived from the other while keeping the source aspect ratio; when
        // both are non-zero they are used as given.
        if (tmpH == 0) {
            finalW = tmpW;
            finalH = (int)(currentSize[1] * ((double)finalW / (double)currentSize[0]));
        } else if (tmpW ==0) {
            finalH = tmpH;
            finalW = (int)(currentSize[0] * ((double)finalH / (double)currentSize[1]));
        } else {
            finalH = tmpH;
            finalW = tmpW;
        }
        opt.inSampleSize = getSampleSize(data, finalW, finalH);

        // If the bytes cannot be decoded this yields null, and the getWidth calls below throw
        // NullPointerException.
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data != null ? data.length : 0, opt);
        // In portrait the angle is applied only when non-zero. In landscape a rotation matrix is
        // always applied, and an angle of 0 produces an unrotated copy.
        if(ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp , bmp.getWidth(), bmp.getHeight(), true);
            if(rotateAngle != 0){
                Matrix matrix = new Matrix();
                matrix.postRotate(rotateAngle);
                scaledBitmap = Bitmap.createBitmap(scaledBitmap , 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            }
            bmp = scaledBitmap;
        }else {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotateAngle);
            bmp = Bitmap.createBitmap(bmp , 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        }

        ByteArrayOutputStream bitmapXL = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bitmapXL);
        return bitmapXL.toByteArray();
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixels are allocated; width and height come
     * back as -1 when the bytes cannot be decoded.
     */
    public static int[] getImageSize(byte[] data) {
        int [] size = new int[2];
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data != null ? data.length : 0, opt);
        size[0] = opt.outWidth;
        size[1] = opt.outHeight;
        return size;
    }

    /**
     * Returns 1 when the image fits. Otherwise it starts at 2 and adds 2 while both dimensions
     * still exceed the target, stopping at 8. For 4000x3000 into 800x800, 2 gives 2000x1500 and 4
     * gives 1000x750, where the height fits, so the result is 4. BitmapFactory rounds a
     * non-power-of-two value down, so 6 decodes like 4.
     */
    public static int getSampleSize(byte[]data, int width, int height) {
        int res = 2;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data != null ? data.length : 0, opt);
        int cw = opt.outWidth;
        int ch = opt.outHeight;
        if (cw <= width && ch <= height)
            res = 1;
        else {
            int tmpW = cw / res;
            int tmpH = ch / res;

            while (tmpW > width && tmpH > height && res < 8) {
                res += 2;
                tmpW = cw / res;
                tmpH = ch / res;
            }
        }
        return res;
    }


    /**
     * Returns seconds, unlike DateTools.getCurrentTimestamp, which gives milliseconds; integer
     * division turns 1234567 ms into 1234.
     */
    public static Long getTimestamp() {
        Calendar c = Calendar.getInstance();
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Copies in 4 KB chunks and closes both streams on every path, including the caller's input
     * stream. Errors are printed, not thrown, so a failed copy can leave a partial file and the
     * caller gets no signal.
     */
    public static void writeUriToFile(InputStream inputStream, File file) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4 * 1024];

                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // in any case close input stream
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the language part is compared, so fr_FR and fr_CA both get frString, and every other
     * language gets defaultString.
     */
    public static String getStringForLocale(String defaultString, String frString){

        if(!Locale.getDefault().getLanguage().equalsIgnoreCase("fr")){
            return defaultString;
        }else{
            return frString;
        }
    }

    public static boolean isLocaleFrance(){
        if(!Locale.getDefault().getLanguage().equalsIgnoreCase("fr")){
            return false;
        }else{
            return true;
        }
    }

    /**
     * True only for English, so a device in a language other than English or French gets false
     * both here and from isLocaleFrance.
     */
    public static boolean isDefaultLanguage(){
        if(Locale.getDefault().getLanguage().equalsIgnoreCase("en")){
            return true;
        }else{
            return false;
        }
    }

}
