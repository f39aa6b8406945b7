package com.norvevio.android.wazapplib.base.baseAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewHolder whose item view must be a ViewGroup. The constructor casts it and throws
 * ClassCastException otherwise.
 */
public class SimpleRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Can be used by a ViewHolder in order to give a general item Click behavior.
     * If you add an OnItemClickListener to your ViewHolder, you will have to set its target
     * while binding the ViewHolder to your inflated View; the target is the Object that will be
     * passed to onItemClick.
     */

    public static abstract class OnItemClickListener implements View.OnClickListener {
        /**
         * Stays null until setTarget is called, and onItemClick then receives null.
         */
        private Object target;

        @Override
        public void onClick(View view) {
            onItemClick(target);
        }

        public void setTarget(Object target) {
            this.target = target;
        }

        public abstract void onItemClick(Object target);
    }

    public ViewGroup view;
    private OnItemClickListener onClickListener;

    public SimpleRecyclerViewHolder(final View itemView) {
        super(itemView);
        view = (ViewGroup) itemView;
    }

    public void setOnClickListener(OnItemClickListener onClickListener){
        this.onClickListener = onClickListener;
        view.setOnClickListener(this.onClickListener);
    }

    /**
     * Does nothing when no listener is set. Call it on every bind: holders are reused, and the
     * target must be the item shown now.
     */
    public void setItemClickListenerTarget(Object target){
        if (onClickListener != null){
            onClickListener.setTarget(target);
        }
    }
}
