/*
 * A RecyclerView adapter that inflates one layout resource per row and binds that row's item from
 * dataList onto every Bindable view inside it. onCreateViewHolder inflates the row and wires its
 * click listener, onBindViewHolder binds the views and sets the holder's click target to the same
 * item, and clicks come back as onItemClick, which subclasses override. The constructor keeps the
 * caller's list itself, so later changes to that list need the usual notify calls.
 */
package com.norvevio.android.wazapplib.bindable;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvevio.android.wazapplib.base.baseAdapter.SimpleRecyclerViewHolder;

import java.util.List;

public class BindableRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleRecyclerViewHolder> {

    private Context context;
    private int resource;
    private List<T> dataList;

    public BindableRecyclerAdapter(Context ctx, int resource, List<T> dataList) {
        this.context = ctx;
        this.resource = resource;
        this.dataList = dataList;
    }

    protected void bindViews(ViewGroup root, int pos) {
        T item = getItem(pos);
        bindChildren(root, item);
    }

    /**
     * Unlike the layout classes, this walk also enters AbsListView children.
     */
    private void bindChildren(ViewGroup parent, T item) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if(child instanceof Bindable) {
                ((Bindable) child).bindOn(item);
            } else if(child instanceof  ViewGroup) {
                bindChildren((ViewGroup)child, item);
            }
        }
    }

    private T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public SimpleRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(resource, parent, false);
        SimpleRecyclerViewHolder vh = new SimpleRecyclerViewHolder(v);
        vh.setOnClickListener(new SimpleRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(Object target) {
                BindableRecyclerAdapter.this.onItemClick((T)target);
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleRecyclerViewHolder holder, int position) {
        bindViews(holder.view, position);
        holder.setItemClickListenerTarget(getItem(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Does nothing by default; the item is the one last set as the holder's click target in
     * onBindViewHolder.
     */
    public void onItemClick(T item) {
    }
}
