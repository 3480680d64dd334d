/*
 * Abstract binding for layout_error_edit_text that exposes its label, edit text and helper view
 * plus an EditTextBinding viewModel, and inflates the layout through ViewDataBinding.
 * TextInputBindingImpl supplies setViewModel and the dirty-flag logic that copies the viewModel's
 * properties into editText.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.tormetor.android.stocks.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;

/**
 * viewModel starts as null and is assigned only through setViewModel or setVariable() in the subclass.
 */
public abstract class TextInputBinding extends ViewDataBinding {
    public final EditText editText;
    public final View helperView;
    public final TextView label;
    public EditTextBinding viewModel;
    public static final int BINDING_MODE = 0;

    public TextInputBinding(Object bindingComponent, View root, TextView label, EditText editText, View helperView) {
        // One observable local field: the viewModel, which the subclass registers in slot 0.
        super(bindingComponent, root, 1);
        this.label = label;
        this.editText = editText;
        this.helperView = helperView;
    }

    /**
     * Implementations register the new state and schedule a rebind, so the views follow it.
     */
    public abstract void setViewModel(EditTextBinding editTextBinding);

    /** Inflates layout_error_edit_text and binds it. */
    public static TextInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_error_edit_text into parent and binds it. */
    public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes the binding made for this layout extends TextInputBinding; a null
        // parent means nothing is attached.
        return (TextInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_error_edit_text, parent, attachToParent, null);
    }
}
