/*
 * RecyclerView adapter over a list of exhibitors: each row shows the company name and stand of the
 * exhibitor at its position. A tap calls the listener with the row view and that exhibitor. The
 * list reference is stored as given, so whoever changes the list must notify the adapter.
 */
package com.norvevio.industrie.view.custom;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvevio.industrie.R;
import com.norvevio.industrie.model.Exhibitor;

import java.util.List;

/**
 * Rows of exhibitors (name and stand); a tap hands the row's exhibitor to the listener.
 */
public class ExhibitorRecyclerAdapter extends RecyclerView.Adapter<ExhibitorRecyclerAdapter.ViewHolder> {

    public interface OnClickListener {
        void onClick(View v, Exhibitor e);
    }

    private final List<Exhibitor> exhibitors;
    private final OnClickListener listener;

    public ExhibitorRecyclerAdapter(List<Exhibitor> exhibitors, OnClickListener listener) {
        this.exhibitors = exhibitors;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exhibitor_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Exhibitor e = exhibitors.get(position);
        holder.name.setText(e.getRaison_sociale());
        holder.stand.setText(e.getStand());
        // The listener is set again on every bind, so a recycled row reports its current
        // exhibitor. The listener must not be null.
        holder.itemView.setOnClickListener(v -> listener.onClick(v, e));
    }

    @Override
    public int getItemCount() {
        return exhibitors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView stand;

        ViewHolder(View v) {
            super(v);
            // Both views are looked up once per row and reused across binds.
            name = v.findViewById(R.id.exhibitor_recycler_name);
            stand = v.findViewById(R.id.exhibitor_recycler_stand);
        }
    }
}
