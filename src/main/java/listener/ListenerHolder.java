/*
 * Adapts a Callback to the data binding text-change listener by passing every argument of
 * onTextChanged through unchanged.
 */
package listener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ListenerHolder implements TextViewBindingAdapter.OnTextChanged {
    public final Callback delegate;

    public ListenerHolder(Callback callback) {
        this.delegate = callback;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        delegate.onTextChanged(text, start, before, count);
    }
}
