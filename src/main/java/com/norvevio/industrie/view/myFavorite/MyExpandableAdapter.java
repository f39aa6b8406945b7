/*
 * Backs an expandable list from two parallel lists: group titles in parentItems and, at the same
 * index, each group's children. Rows are inflated with the inflater passed to setInflater, which
 * must be called before any view is requested. A child's click starts an activity from the
 * activity given there. Ids are plain positions.
 */
package com.norvevio.industrie.view.myFavorite;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvevio.industrie.R;
import com.norvevio.industrie.view.exhibitors.ExhibitorDetailActivity;
import com.norvevio.industrie.view.shows.ShowsActivity;

import java.util.ArrayList;

/**
 * One group per entry of parentItems. childItems holds, at the same index, the group's
 * ArrayList of ExpandableItem. Tapping a child opens the exhibitor or the show it names.
 */
public class MyExpandableAdapter extends BaseExpandableListAdapter {

    private ArrayList<String> parentItems;
    /**
     * Each element must be an ArrayList of ExpandableItem, and this list needs at least as many
     * elements as parentItems.
     */
    private ArrayList<Object> childItems;
    private LayoutInflater inflater;
    /**
     * Both stay null until setInflater is called, and getGroupView and getChildView use them
     * without a check.
     */
    private Activity activity;

    public MyExpandableAdapter(ArrayList<String> parents, ArrayList<Object> children) {
        this.parentItems = parents;
        this.childItems = children;
    }

    public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<ExpandableItem> getChildList(int groupPosition) {
        // Unchecked cast: a child entry of another type throws ClassCastException at this point.
        return (ArrayList<ExpandableItem>) childItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return parentItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChildList(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentItems.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildList(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when the lists change, so they are not reported as
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_favorite_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.my_favorite_group_name)).setText(parentItems.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_favorite_child_item, parent, false);
        }
        final ExpandableItem item = getChildList(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.my_favorite_child_name)).setText(item.name);
        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 opens the exhibitor detail; any other type opens ShowsActivity with the
                // id in the "id" extra.
                if (item.type == 0) {
                    ExhibitorDetailActivity.startForExhibitor(activity, item.id);
                } else {
                    Intent i = new Intent(activity, ShowsActivity.class);
                    i.putExtra("id", item.id);
                    activity.startActivity(i);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
