/*
 * Adds and removes an indeterminate ProgressBar centred in a RelativeLayout. The loader is found
 * again by its view tag, not by a stored reference, so the LoadingView that calls remove need not
 * be the one that called show. show does nothing when the layout already holds a tagged child.
 * Both calls do nothing until into has set a layout.
 */
package com.norvevio.android.wazapplib.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.norvevio.android.wazapplib.R;

/**
 * A spinning loader laid over the centre of a layout: LoadingView.with(context).into(layout).show(),
 * and later LoadingView.with(context).into(layout).remove(). A layout holds one loader at most.
 */
public class LoadingView {
    private static final String TAG = "wazapplib.LoadingView";
    private static final int SIZE_DP = 48;

    private final Context context;
    private RelativeLayout layout;
    private Integer color;

    private LoadingView(Context context) {
        this.context = context;
    }

    public static LoadingView with(Context context) {
        return new LoadingView(context);
    }

    public LoadingView into(RelativeLayout layout) {
        this.layout = layout;
        return this;
    }

    public LoadingView color(int color) {
        this.color = color;
        return this;
    }

    public void show() {
        if (layout == null || findLoader() != null)
            return;
        ProgressBar loader = new ProgressBar(context);
        loader.setTag(TAG);
        loader.setIndeterminate(true);
        // mutate gives this loader its own drawable state, so the colour filter does not tint
        // other users of the same drawable resource.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.loading_rotate).mutate();
        if (color != null)
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        loader.setIndeterminateDrawable(drawable);
        // Converts 48 dp to pixels: at density 2.0 the loader is 96 by 96 pixels.
        int size = (int) (SIZE_DP * context.getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(loader, params);
    }

    public void remove() {
        if (layout == null)
            return;
        View loader = findLoader();
        if (loader != null)
            layout.removeView(loader);
    }

    /**
     * Needs a non-null layout; both callers check for it first.
     */
    private View findLoader() {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (TAG.equals(layout.getChildAt(i).getTag()))
                return layout.getChildAt(i);
        }
        return null;
    }
}
