package com.norvevio.industrie.view.exhibitors;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvevio.android.wazapplib.base.RealmListViewStepFragment;
import com.norvevio.android.wazapplib.bindable.BindableLayout;
import com.norvevio.industrie.R;

import io.realm.RealmObject;

/**
 * Shows a title over one inflated row per result, and each row is bound with bindOn.
 */
public abstract class HeaderListFragment<T extends RealmObject> extends RealmListViewStepFragment<T> {

    private TextView title;
    private LinearLayout content;

    private boolean isLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.header_list_fragment, container, false);
        listView = (ListView) v.findViewById(R.id.listview);
        title = (TextView) v.findViewById(R.id.header_list_title);
        content = (LinearLayout) v.findViewById(R.id.header_list_content);
        content.removeAllViews();
        return v;
    }

    protected void setTitle(String text) {
        title.setText(text);
    }

    protected abstract int getLayoutResource();

    @Override
    protected void loadDataList() {
        // There is nothing to draw without a result or a content view, so existing rows stay as
        // they are.
        if (realmResult == null || content == null) return;
        // The rows are built anew on the first load and whenever their count differs from the
        // result's: another exhibitor, or a new, empty layout.
        if (!isLoaded || content.getChildCount() != realmResult.size()) {
            content.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            BindableLayout v;
            for (T obj : realmResult) {
                // In the row layout, the view with id root must be a BindableLayout.
                v = (BindableLayout) inflater.inflate(getLayoutResource(), content, false).findViewById(R.id.root);
                content.addView(v);
                v.bindOn(obj);
            }
            isLoaded = true;
        } else {
            // Later calls with as many rows as results rebind the existing rows in place.
            BindableLayout v;
            for (int i = 0; i < content.getChildCount() && i < realmResult.size(); i++) {
                v = (BindableLayout) content.getChildAt(i);
                v.bindOn(realmResult.get(i));
            }
        }
    }
}
