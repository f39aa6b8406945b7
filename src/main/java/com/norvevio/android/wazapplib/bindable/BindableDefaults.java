package com.norvevio.android.wazapplib.bindable;

/**
 * Settings shared by every Bindable view.
 */
public class BindableDefaults {

    public enum ImagePolicy {
        CACHE,
        NO_CACHE
    }

    /**
     * Whether BindableImageView lets Picasso use its disk cache.
     */
    public static ImagePolicy imagePolicy = ImagePolicy.CACHE;
}
