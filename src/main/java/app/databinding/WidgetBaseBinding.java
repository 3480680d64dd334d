package app.databinding;

import android.view.View;

public abstract class WidgetBaseBinding extends androidx.databinding.w_2 {
    public final static int DEFAULT_INDEX = 0;

    /**
     * Takes the root first and the binding component second, unlike the sibling base classes.
     */
    public WidgetBaseBinding(View _root, Object _bindingComponent) {
        super(1, _root, _bindingComponent);
    }
}
