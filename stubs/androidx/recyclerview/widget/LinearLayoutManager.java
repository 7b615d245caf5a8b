package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the host client's copy of LinearLayoutManager; RecyclerView's stand-in always lays
 * items out in one column.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /**
     * Orientation and reverseLayout are ignored here, while the library's class lays items out by
     * them.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
