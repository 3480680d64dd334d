/*
 * Base that keeps one child view in rootView. Its two constructors accept either a TextView or a
 * ConstraintLayout, and neither reserves observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    public final View rootView;

    public SingleViewBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.rootView = textView;
    }

    public SingleViewBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.rootView = constraintLayout;
    }
}
