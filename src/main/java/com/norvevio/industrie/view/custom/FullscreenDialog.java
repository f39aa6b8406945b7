/*
 * Builds a titleless dialog in AppTheme with a transparent window background. Its content is
 * base_fullscreen_dialog, with a caller-supplied layout inflated into the root view, and a click
 * on the background view dismisses it.
 */
package com.norvevio.industrie.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norvevio.industrie.R;

public class FullscreenDialog extends Dialog {
    private final View.OnClickListener onBackgroundClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    public FullscreenDialog(Context context, int res) {
        super(context, R.style.AppTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_fullscreen_dialog);
        // Inflating with a parent attaches the caller's layout under root, so its views can be
        // found through this dialog.
        getLayoutInflater().inflate(res, ((ViewGroup) findViewById(R.id.root)));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The background view must exist in base_fullscreen_dialog; the constructor fails
        // otherwise.
        setOnClickListener(R.id.background, onBackgroundClick);
    }

    /**
     * id must belong to a view inside this dialog, since findViewById returns null for an unknown
     * id.
     */
    public void setOnClickListener(int id, View.OnClickListener onClick) {
        findViewById(id).setOnClickListener(onClick);
    }
}
