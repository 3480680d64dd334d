/*
 * Filter with a mode fixed by the constructor used. Mode 0 runs the source's g query with its l
 * field and the typed text on the Filter worker thread, then passes a new Cursor to the source's b
 * method; mode 1 ignores the text, republishes a DepositFrequencyAdapter's items list and notifies
 * it. The mode 0 source is cast to SuggestionsAdapterRef, n3_2 and CursorHolder, so it must be all
 * three.
 */
package search;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.n3_2;

/**
 * Filter that either queries search suggestions (mode 0) or returns an adapter's full item list.
 */
public final class SuggestionFilter extends Filter {

    public final int mode;

    public final Object source;

    @Override
    public CharSequence convertResultToString(Object value) {

        n3_2 sourceInput;
        Cursor cursorInput;

        switch (this.mode) {
            case 0:

                sourceInput = (n3_2) this.source;
                cursorInput = (Cursor) value;

                // Mode 0 turns a chosen result row into text through the source's c method.
                return sourceInput.c(cursorInput);
            default:
                return super.convertResultToString(value);
        }
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        n3_2 suggestions;
        String name;
        Cursor cursor;
        FilterResults results;

        switch (this.mode) {
            case 0:

                suggestions = (n3_2) this.source;

                // A null constraint is queried as the empty string.
                if (constraint == null) {
                    name = "";
                } else {
                    suggestions.getClass();
                
                    name = constraint.toString();
                }

                View widget = suggestions.k;

                // Queries only while the widget and its window are both visible; otherwise the
                // result is empty.
                if (widget.getVisibility() == View.VISIBLE && widget.getWindowVisibility() == View.VISIBLE) {

                    try {
                        cursor = suggestions.g(suggestions.l, name);

                        if (cursor != null) {
                            // Touches the count so cursor work happens here on the worker thread,
                            // not later in publishResults.
                            cursor.getCount();
                        }
                    } catch (RuntimeException e) {

                        // A failing query is logged and treated as no results instead of crashing
                        // the filter.
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                        cursor = null;
                    }
                } else {
                    cursor = null;
                }

                results = new FilterResults();

                if (cursor != null) {
                    results.count = cursor.getCount();
                    results.values = cursor;
                } else {
                    results.count = 0;
                    results.values = null;
                }                
                return results;
            default:

                results = new FilterResults();
                // Mode 1 ignores the constraint and always publishes the whole items list with its
                // size.
                results.values = ((deposit.DepositFrequencyAdapter) this.source).items;
                results.count = ((deposit.DepositFrequencyAdapter) this.source).items.size();

                return results;
        }
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {

        deposit.DepositFrequencyAdapter adapter;

        switch (this.mode) {
            case 0:

                SuggestionsAdapterRef refInput = (SuggestionsAdapterRef) this.source;

                Cursor cursor = ((CursorHolder) refInput).cursor;

                // Null results leave the current cursor in place, and a cursor identical to the
                // current one is not passed to b again.
                if (results.values != null && results.values != cursor) {
                    Cursor cursorInput = (Cursor) results.values;
                    ((n3_2) refInput).b(cursorInput);
                }
                break;
            default:

                adapter = (deposit.DepositFrequencyAdapter) this.source;

                // Mode 1 only redraws the adapter, since filtering left its items untouched.
                adapter.notifyDataSetChanged();
        }
    }

    public SuggestionFilter(deposit.DepositFrequencyAdapter adapterInput) {
        super();

        this.mode = 1;
        this.source = adapterInput;
    }

    public SuggestionFilter(SuggestionsAdapterRef refInput) {
        super();

        this.mode = 0;
        this.source = refInput;
    }
}
