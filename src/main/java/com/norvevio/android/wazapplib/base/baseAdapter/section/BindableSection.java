package com.norvevio.android.wazapplib.base.baseAdapter.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norvevio.android.wazapplib.base.baseAdapter.BaseViewHolder;
import com.norvevio.android.wazapplib.bindable.Bindable;

/**
 * Section that inflates its own header and child views, fills them through optional holders, and
 * then pushes data into every Bindable descendant.
 */
public class BindableSection<T> extends Section<T> {
    private final Context context;
    protected final String title;

    public BindableSection(Context ctx, int headerType, int childType, int headerViewId, int childViewId, String title) {
        super(headerType, childType, headerViewId, childViewId);
        context = ctx;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroup v = (ViewGroup) convertView;
        BaseViewHolder<Section> bh;

        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            v = (ViewGroup) vi.inflate(getHeaderViewId(), parent, false);

            bh = createGroupViewHolder();
            if (bh != null) {
                ButterKnife.bind(bh, v);
                v.setTag(bh);
            }
        } else {
            // Recycled header: the holder comes from the tag and is null when
            // createGroupViewHolder returned null.
            bh = (BaseViewHolder<Section>) v.getTag();
        }

        if (bh != null)
            bh.renderView(context, v, this);

        // Header Bindables receive getSectionData(), which is this section unless a subclass
        // overrides it.
        bindViews(v, (getSectionData() == this) ? this : getSectionData());

        // Header children are hidden only when getSectionData is not overridden and title is null.
        // Visibility is set on every call because a recycled header may have been hidden before.
        int visibility = (getSectionData() == this && title == null) ? View.GONE : View.VISIBLE;
        for (int i = 0; i < v.getChildCount(); ++i)
            v.getChildAt(i).setVisibility(visibility);
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = convertView;
        BaseViewHolder<T> bh;

        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            v = vi.inflate(getChildViewId(), parent, false);

            bh = createChildViewHolder();
            if (bh != null) {
                ButterKnife.bind(bh, v);
                v.setTag(bh);
            }

        } else {
            bh = (BaseViewHolder<T>) v.getTag();
        }

        if (bh != null) {
            // getChild throws if setChildList was never called.
            T objectValue = getChild(childPosition);
            bh.renderView(context, v, objectValue);
        }

        // Bindables are bound after renderView, so for a view both touch, the bound value is the
        // one left showing.
        bindViews((ViewGroup) v, getChild(childPosition));
        return v;
    }

    /**
     * retourne la donnée associé à cette section, par défaut c'est l'instance de class en cours
     *
     * @return la donnée associé à cette section, par défaut c'est l'instance de class en cours
     */
    protected Object getSectionData() {
        return this;
    }

    /**
     * permet d'executer le binding des data sur une view.
     * Par défaut le binding est possible seulement sur un seul layout de header (donc non trop complexe)
     * et toutes les lignes sont pareils
     *
     * @param root  le root de la view sur laquel travailler
     * @param item  la donnée qui servira le binding
     */
    protected void bindViews(ViewGroup root, Object item) {
        bindChildren(root, item);
    }

    /**
     * Depth-first walk. A Bindable that is also a ViewGroup is bound, but its own children are not
     * visited.
     */
    private void bindChildren(ViewGroup parent, Object item) {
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

    /**
     * cette methode permet de surcharger la creation de groupViewHolder si nécéssaire
     *
     * @return le holer de la view de groupe
     */
    protected BaseViewHolder<Section> createGroupViewHolder() {
        // Returning null means headers are filled only by Bindable views.
        return null;
    }

    /**
     * cette methode permet de surcharger la creation de childViewHolder si nécéssaire
     *
     * @return le holder de la vue enfant
     */
    protected BaseViewHolder<T> createChildViewHolder() {
        return null;
    }
}
