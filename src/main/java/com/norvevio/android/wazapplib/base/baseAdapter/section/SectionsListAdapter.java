package com.norvevio.android.wazapplib.base.baseAdapter.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Adapter qui gere les groupes d'items, ces groupes s'affiche sous forme d'une liste simple qui une fois
 * click affiche les items du groupe associés a celle ci.
 * Chaque groupe fournit ses propres types de vue. Les items ne sont pas selectionnables.
 */
@SuppressWarnings("unused")
public class SectionsListAdapter extends BaseExpandableListAdapter {

    private ArrayList<Section> sectionList;
    /**
     * Distinct types, so the type counts equal the number of different values, and 1 while there
     * are none. With header types 0 and 1 across five sections, getGroupTypeCount is 2. Types must
     * therefore be consecutive from 0.
     */
    private HashSet<Integer> groupTypes, childTypes;

    public SectionsListAdapter() {
        sectionList = new ArrayList<>();

        groupTypes = new HashSet<>();
        childTypes = new HashSet<>();
    }


    @Override
    public int getGroupCount() {
        return sectionList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return sectionList.get(groupPosition).getChildCount();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sectionList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sectionList.get(groupPosition).getChild(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they change when sections move; this is why hasStableIds is
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Each section builds its own header and child views; the adapter only finds the section
        // by position.
        return sectionList.get(groupPosition).getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return sectionList.get(groupPosition).getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children never report as selectable.
        return false;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return sectionList.get(groupPosition).getHeaderType();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return sectionList.get(groupPosition).getChildType();
    }

    @Override
    public int getGroupTypeCount() {
        return Math.max(groupTypes.size(), 1);
    }

    @Override
    public int getChildTypeCount() {
        return Math.max(childTypes.size(), 1);
    }

    public void addSection(Section section) {
        sectionList.add(section);
        groupTypes.add(section.getHeaderType());
        childTypes.add(section.getChildType());
    }

    /**
     * The type sets are cleared too, so the counts reflect only sections added afterwards.
     */
    public void clearSections() {
        sectionList.clear();
        groupTypes.clear();
        childTypes.clear();
    }

}
