package com.norvevio.android.wazapplib.base.baseAdapter;

import android.content.Context;
import android.view.View;

/**
 * Fills a row's views with one item. The adapters bind its @BindView fields to the row first.
 */
public interface BaseViewHolder<T> {
    void renderView(Context ctx, View view, T item);
}
