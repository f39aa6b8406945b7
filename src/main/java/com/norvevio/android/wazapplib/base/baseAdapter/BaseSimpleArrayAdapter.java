package com.norvevio.android.wazapplib.base.baseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import java.util.List;

/**
 * Base class for making ArrayAdapters.
 *
 * This class will auto call the good BaseViewHolder to fill the given view. The BaseViewHolder will
 * automatically be created with reflection thanks to the vhClazz Class given in the constructor.
 *
 * The BaseViewHolder creation will be done only if the recycled given convert view is null.
 *
 * The BaseViewHolder filling method will be called with the newly created widget instances that match
 * the id findables defined in the layout matching the resID of the creator.
 *
 * @param <Type>        The BaseViewHolder generic type
 * @param <CLt>         The BaseViewHolder class to instantiate
 */

public class BaseSimpleArrayAdapter<Type, CLt extends BaseViewHolder<Type>> extends ArrayAdapter<Type> {
    private int resID;
    private Class<CLt> vhClazz;
    /**
     * Kept so that renderView receives the Context given to the constructor.
     */
    private Context context;

    /**
     * Default Constructor
     *
     * @param context       The Context to instantiate
     * @param resource      The layout id to use
     * @param objects       The source list
     * @param viewHolderClass   The ViewHolder class to use
     */

    public BaseSimpleArrayAdapter(Context context, int resource, List<Type> objects, Class<CLt> viewHolderClass) {
        super(context, resource, objects);
        resID = resource;
        vhClazz = viewHolderClass;
        this.context = context;
    }

    /**
     * Needs a no-argument constructor that newInstance can reach. On failure the trace is printed
     * and null is returned, so rows still render, only without a holder.
     */
    private BaseViewHolder<Type> createViewHolder() {
        BaseViewHolder<Type> v = null;
        try {
            v = vhClazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return v;
    }


    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        BaseViewHolder<Type> bh;

        Type item = getItem(position);

        // A holder is made and bound only for freshly inflated rows. Recycled rows reuse the one
        // stored in their tag.
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            // Inflated against the parent for its layout params, but not attached; the list adds
            // the row itself.
            v = vi.inflate(resID, parent, false);

            bh = createViewHolder();
            if (bh != null) {
                ButterKnife.bind(bh, v);
                v.setTag(bh);
            }
        } else {
            // Unchecked cast: every row from this adapter was tagged here. If holder creation
            // failed, the tag is null and rendering is skipped.
            bh = (BaseViewHolder<Type>) v.getTag();
        }

        if (bh != null)
            bh.renderView(context, v, item);
        return v;
    }
}
