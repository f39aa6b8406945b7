/*
 * An ArrayAdapter whose getView inflates the given layout, can attach a BaseViewHolder bound with
 * ButterKnife and kept in the view tag, and then walks the row's view tree calling bindOn with the
 * row's item on each Bindable view it finds. Subclasses supply a holder by overriding either
 * createViewHolder overload; the one taking a position is tried first, and with neither overridden
 * only Bindable views are filled.
 */
package com.norvevio.android.wazapplib.bindable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.norvevio.android.wazapplib.base.baseAdapter.BaseViewHolder;

import java.util.List;

public class BindableArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * Layout id inflated for each new row in getView.
     */
    private int resource;

    public BindableArrayAdapter(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    public BindableArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        this.resource = resource;
    }

    public BindableArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    public BindableArrayAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.resource = resource;
    }

    public BindableArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    public BindableArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
        this.resource = resource;
    }

    protected void bindViews(ViewGroup root, int pos) {
        T item = getItem(pos);
        bindChildren(root, item);
    }

    /**
     * Depth-first: a Bindable child gets the item and its own children are not visited, while any
     * other ViewGroup is searched further.
     */
    private void bindChildren(ViewGroup parent, T item) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Bindable) {
                ((Bindable) child).bindOn(item);
            } else if (child instanceof ViewGroup) {
                bindChildren((ViewGroup) child, item);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        BaseViewHolder<T> bh;

        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(resource, parent, false);

            // Holders are created only when a new view is inflated, so a recycled view keeps the
            // holder made for whichever position first created it.
            bh = createViewHolder(position);
            if (bh == null)
                bh = createViewHolder();
            if (bh != null) {
                ButterKnife.bind(bh, v);
                v.setTag(bh);
            }

        } else {
            bh = (BaseViewHolder<T>) v.getTag();
        }

        if (bh != null)
            bh.renderView(getContext(), v, getItem(position));

        // Runs for both new and recycled views, after renderView, so Bindable values are set last;
        // the layout root must be a ViewGroup for this cast.
        bindViews((ViewGroup) v, position);
        return v;
    }

    protected BaseViewHolder<T> createViewHolder(int position) {
        return null;
    }

    protected BaseViewHolder<T> createViewHolder() {
        return null;
    }
}
