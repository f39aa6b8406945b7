package com.norvevio.android.wazapplib.bindable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvevio.android.wazapplib.R;
import com.norvevio.android.wazapplib.base.baseAdapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Permet l'implementation d'une liste d'expendable view relié a une liste
 *
 */
@SuppressWarnings("unused")
public class BindableExpandableListAdapter<T> extends BaseExpandableListAdapter {

	private Context context;

	/**
	 * Holds the group order. dataList is keyed by group name, so two groups cannot share a name.
	 */
	private List<String> headers;
	private HashMap<String, List<T>> dataList;
	/**
	 * The group newItem appends to. Null before any group is chosen and after empty(), and items
	 * are then dropped.
	 */
	private List<T> currentList;

	private int groupLayout;
	private int childLayout;

	public BindableExpandableListAdapter(Context context, int groupLayout, int childLayout) {
		this.context = context;
		this.groupLayout = groupLayout;
		this.childLayout = childLayout;

		headers = new ArrayList<>();
		dataList = new HashMap<>();
	}

	public void empty() {
		headers.clear();
		dataList.clear();
		currentList = null;
	}

	/**
	 * A name already present is ignored and does not become current; setGroup is what switches to
	 * an existing group.
	 */
	public void newGroup(String group) {
		if (!headers.contains(group)) {
			headers.add(group);
			dataList.put(group, new ArrayList<T>());
			currentList = dataList.get(group);
		}
	}

	/**
	 * Creates the group if it is new; otherwise makes it the target of newItem.
	 */
	public void setGroup(String group) {
		if (!headers.contains(group))
			newGroup(group);
		else
			currentList = dataList.get(group);
	}

	public void newItem(T item) {
		if (currentList != null) {
			currentList.add(item);
		}
	}

	@Override
	public int getGroupCount() {
		return headers.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Index into headers, then the name into dataList. Every header has a list, since newGroup
		// always adds both.
		return dataList.get(headers.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return headers.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return dataList.get(headers.get(groupPosition)).get(childPosition);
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
		return false;
	}

	@Override
	public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {

		View v = convertView;

		BaseViewHolder<String> viewHolder;

		if (v == null) {

			LayoutInflater vi = LayoutInflater.from(context);
			v = vi.inflate(groupLayout, parent, false);
			// Built directly, without ButterKnife, so every group view carries a HeaderViewHolder
			// in its tag.
			viewHolder = new HeaderViewHolder(v);
			v.setTag(viewHolder);
		} else {
			// Safe only because every group view this adapter inflates was tagged with a
			// HeaderViewHolder.
			viewHolder = (HeaderViewHolder) v.getTag();
		}

		if (viewHolder != null) {
			viewHolder.renderView(context, v, (String) getGroup(position));

		}
		// A layout whose root is itself a TextView gets the group name set directly as well.
		if (v instanceof TextView) {
			((TextView) v).setText((String) getGroup(position));
		}
		return v;
	}

	@Override
	public View getChildView(int position, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		View v = convertView;
		// Fetched before the recycle check so it is ready for both renderView and the Bindable
		// walk.
		T item = (T) getChild(position, childPosition);
		BaseViewHolder<T> bh;
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			v = vi.inflate(childLayout, parent, false);
			bh = createViewHolder();
			if (bh != null) {
				ButterKnife.bind(bh, v);
				v.setTag(bh);
			}
		} else {
			bh = (BaseViewHolder<T>) v.getTag();
		}

		if (bh != null) {
			bh.renderView(context, v, item);
		}
		// The child layout's root must be a ViewGroup; Bindables are bound after renderView.
		bindViews((ViewGroup) v, item);
		return v;
	}

	/**
	 *  Return the viewHolder responsable of filling the view container
	 *
	 * @return the viewHolder
	 */
	protected BaseViewHolder<T> createViewHolder() {
		return null;
	}

	/**
	 * return true since this adapter let's every sub elements clickable
	 *
	 * @param groupPosition
	 *            the index of parent group
	 * @param childPosition
	 *            the index of child element
	 * @return true
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as selectable, so child clicks reach the list's listeners.
		return true;
	}

	/**
	 * permet d'executer le binding des data sur une view. Par défaut le binding
	 * est possible seulement sur un seul layout de header (donc non trop
	 * complexe) et toutes les lignes sont pareils
	 * 
	 * @param root
	 *            le root de la view sur laquel travailler
	 * @param item
	 *            la donnée qui servira le binding
	 */
	protected void bindViews(ViewGroup root, T item) {
		bindChildren(root, item);
	}

	/**
	 * Depth-first walk. A Bindable that is also a ViewGroup is bound, but its children are not
	 * visited.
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

	/**
	 * ViewHolder pour le header
	 *
	 */
	private class HeaderViewHolder implements BaseViewHolder<String> {
		private TextView title;

		public HeaderViewHolder(View v) {
			// Null when the group layout lacks this id; renderView then leaves the text untouched.
			title = (TextView) v.findViewById(R.id.bindable_expendable_header_text);
		}

		@Override
		public void renderView(Context ctx, View view, String item) {
			if (title != null)
				title.setText(item);
		}
	}

}
