package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding adapters that the layouts' bindings call for their lists.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows the list through adapter; null leaves the list empty. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Lets the list scroll inside a scrolling parent, or not. */
    public static void setNestedScrollingEnabled(RecyclerView recyclerView, boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }
}
