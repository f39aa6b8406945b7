package com.norvevio.android.wazapplib.base.baseAdapter.section;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Classe enveloppant les sections, chaque section corréspond a une collection de type T
 * Permet de représenter une section simple
 *
 * @param <T> le type de donné portée par cette section
 */
public abstract class Section<T> {

    /**
     * Returned as view types to SectionsListAdapter, which requires them to lie between 0 and the
     * number of distinct types minus 1.
     */
    private final int headerType;
    private final int childType;
    private final int headerViewId;
    private final int childViewId;

    /**
     * Null until setChildList, and getChildCount or getChild then throw NullPointerException. The
     * given list is stored as is, so later changes to it show through.
     */
    private List<T> childList;

    /**
     * @param headerType   le types de vue pour le groupe
     * @param childType    le types de vue pour les enfants
     * @param headerViewId le resid de la vue pour le groupe
     * @param childViewId  le resid de la vue pour les enfants
     */
    public Section(int headerType, int childType, int headerViewId, int childViewId) {
        this.headerType = headerType;
        this.childType = childType;
        this.headerViewId = headerViewId;
        this.childViewId = childViewId;
    }

    public int getHeaderType() {
        return headerType;
    }

    public int getChildType() {
        return childType;
    }

    public int getHeaderViewId() {
        return headerViewId;
    }

    public int getChildViewId() {
        return childViewId;
    }

    public void setChildList(List<T> childList) {
        this.childList = childList;
    }

    public int getChildCount() {
        return childList.size();
    }

    public T getChild(int i) {
        return childList.get(i);
    }

    public abstract View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

    public abstract View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);
}
