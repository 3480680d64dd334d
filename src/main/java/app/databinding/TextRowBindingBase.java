/*
 * Base for a two-text row binding, holding the label and value views and their current strings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public abstract class TextRowBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_ID = 0;
    public final TextView labelView;
    public String label;
    public final TextView valueView;
    public String value;

    public TextRowBindingBase(Object bindingComponent, View root, TextView valueView, TextView labelView) {
        // Zero local field ids, so no observable objects are tracked.
        super(bindingComponent, root, 0);
        this.valueView = valueView;
        this.labelView = labelView;
    }

    public abstract void setValue(@Nullable String str);
}
