package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the host client's copy of RecyclerView, whose Adapter.notifyDataSetChanged is not
 * final: one view per item in a column, bound again on the layout pass after the data changes.
 */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private boolean dataChanged;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Items always stand in one column.
     */
    public void setLayoutManager(LayoutManager layout) {
    }

    /**
     * A null adapter throws here, while the library's setAdapter accepts null to clear the list.
     */
    public void setAdapter(Adapter value) {
        if (adapter != null) {
            adapter.recyclerView = null;
        }
        adapter = value;
        adapter.recyclerView = this;
        dataChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    private void dataChanged() {
        dataChanged = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dataChanged) {
            dataChanged = false;
            removeAllViews();
            for (int position = 0; position < adapter.getItemCount(); position++) {
                // Every item gets a fresh view of view type 0 on each data change, unlike the
                // library, which creates only the views on screen and recycles them.
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                adapter.onBindViewHolder(holder, position);
                addView(holder.itemView, new LayoutParams(-1, -2));
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.dataChanged();
            }
        }
    }
}
