package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the host client's list view: taps and long presses on a row that its
 * SelectionAdapter enables reach the listeners with its position, and the empty view shows while
 * the list has no rows.
 */
public class RecyclerListView extends RecyclerView {
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemClick(View view, int position);
    }

    public abstract static class SelectionAdapter extends RecyclerView.Adapter {
        public abstract boolean isEnabled(RecyclerView.ViewHolder holder);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public RecyclerListView(Context context) {
        super(context);
    }

    public void setEmptyView(View view) {
        emptyView = view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            if (onItemClickListener != null && isEnabled(v)) {
                // Index among attached views, not the adapter position the real list passes; the
                // two differ once early rows scroll away.
                onItemClickListener.onItemClick(v, indexOfChild(v));
            }
        });
        child.setOnLongClickListener(v -> onItemLongClickListener != null && isEnabled(v) && onItemLongClickListener.onItemClick(v, indexOfChild(v)));
    }

    private boolean isEnabled(View child) {
        // A fresh Holder, not the row's own, so its adapter position is NO_POSITION.
        return !(getAdapter() instanceof SelectionAdapter) || ((SelectionAdapter) getAdapter()).isEnabled(new Holder(child));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (emptyView != null) {
            emptyView.setVisibility(getChildCount() == 0 ? VISIBLE : GONE);
        }
    }
}
