/*
 * A RelativeLayout with the same binding walk as the linear variant: bindOn hands the target to
 * each Bindable child and recurses through plain ViewGroup children, never entering AbsListView
 * ones.
 */
package com.norvevio.android.wazapplib.bindable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

/*
Class to apply bindAttr on every Bindable children
 */
public class BindableRelativeLayout extends RelativeLayout implements Bindable {
    public BindableRelativeLayout(Context context) {
        super(context);
    }

    public BindableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindOn(Object target) {
        bindChildren(this, target);
    }

    /**
     * Depth-first and in child order; a Bindable child receives the target and is not descended
     * into, since its own bindOn covers its subtree.
     */
    private void bindChildren(ViewGroup parent, Object target) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if(child instanceof Bindable) {
                ((Bindable) child).bindOn(target);
            } else if(child instanceof  ViewGroup && !(child instanceof AbsListView)) {
                bindChildren((ViewGroup)child, target);
            }
        }
    }
}
