/*
 * An image view that fills itself with Picasso on bindOn: the bindAttr expression is resolved
 * against the target through a lazily created ObjectBinder, and the string is loaded only if it
 * contains a png, jpg, jpeg or gif extension. Target size, loading placeholder and fallback
 * resource come from XML attributes, and BindableDefaults.imagePolicy picks normal caching or
 * NetworkPolicy.NO_CACHE.
 */
package com.norvevio.android.wazapplib.bindable;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvevio.android.wazapplib.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindableImageView extends AppCompatImageView implements Bindable {

    /**
     * Case-insensitive and matched anywhere through find, so "a.PNG?x=1" counts as an image.
     */
    private static final Pattern pattern = Pattern.compile("(?i)(\\.png|\\.jpe?g|\\.gif)");
    private String binding;
    private ObjectBinder binder;
    private int defaultRes;
    /**
     * Used when built without attributes; a 0 height passed to Picasso's resize keeps the aspect
     * ratio, so an 800 by 0 request scales to width 800.
     */
    private int sizeX = 800;
    private int sizeY = 0;
    private boolean showLoader = true;

    public BindableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Bindable);
        binding = a.getString(R.styleable.Bindable_bindAttr);
        // 0 means no fallback image; bindOn tests for it before loading.
        defaultRes = a.getResourceId(R.styleable.Bindable_bindDefault, 0);
        sizeX = a.getInteger(R.styleable.Bindable_bindImageSizeX, 800);
        sizeY = a.getInteger(R.styleable.Bindable_bindImageSizeY, 0);
        showLoader = a.getBoolean(R.styleable.Bindable_bindShowLoader, true);
        a.recycle();
    }

    public BindableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Bindable);
        binding = a.getString(R.styleable.Bindable_bindAttr);
        defaultRes = a.getResourceId(R.styleable.Bindable_bindDefault, 0);
        sizeX = a.getInteger(R.styleable.Bindable_bindImageSizeX, 800);
        sizeY = a.getInteger(R.styleable.Bindable_bindImageSizeY, 0);
        showLoader = a.getBoolean(R.styleable.Bindable_bindShowLoader, true);
        a.recycle();
    }

    public BindableImageView(Context context) {
        super(context);
    }

    @Override
    public void bindOn(Object target) {
        if (binding != null) {
            if (binder == null)
                binder = new ObjectBinder(getContext());
            String val = (String) binder.autoBind(target, binding, this);
            boolean isImage = false;
            if (val != null) {
                // Spaces become %20 before the check and the load, so "my pic.png" is loaded as
                // "my%20pic.png".
                val = val.replaceAll(" ", "%20");
                Matcher matcher = pattern.matcher(val);
                isImage = matcher.find();
            }

            if (BindableDefaults.imagePolicy == BindableDefaults.ImagePolicy.CACHE) {
                if (val != null && !val.isEmpty() && isImage) {
                    RequestCreator req = Picasso.with(getContext()).load(val).resize(sizeX, sizeY);
                    if (showLoader)
                        req.placeholder(R.drawable.loading_rotate).into(this);
                    else
                        req.into(this);
                } else if (defaultRes != 0) {
                    // Reached when the value is null, empty or has no image extension.
                    Picasso.with(getContext()).load(defaultRes).into(this);
                } else {
                    // Cleared, and the previous item's load still in flight cancelled, so that a
                    // recycled view does not keep or later get the previous item's image.
                    Picasso.with(getContext()).cancelRequest(this);
                    setImageDrawable(null);
                }
            } else {
                // Same three branches as above, but each request adds NetworkPolicy.NO_CACHE so
                // the disk cache is skipped.
                if (val != null && !val.isEmpty() && isImage) {
                    RequestCreator req = Picasso.with(getContext()).load(val).resize(sizeX, sizeY);
                    if (showLoader)
                        req.placeholder(R.drawable.loading_rotate).networkPolicy(NetworkPolicy.NO_CACHE).into(this);
                    else
                        req.networkPolicy(NetworkPolicy.NO_CACHE).into(this);
                } else if (defaultRes != 0) {
                    Picasso.with(getContext()).load(defaultRes).networkPolicy(NetworkPolicy.NO_CACHE).into(this);
                } else {
                    Picasso.with(getContext()).cancelRequest(this);
                    setImageDrawable(null);
                }
            }
        }
    }
}
