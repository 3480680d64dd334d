package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

/**
 * Base binding that exposes one view as rootView. The two constructors take it either as a
 * TextView or as a ConstraintLayout.
 */
public abstract class SingleViewBinding extends w_2 {

    public final View rootView;

    public SingleViewBinding(Object obj, View view, TextView textView) {
        super(0, view, obj);
        this.rootView = textView;
    }

    public SingleViewBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.rootView = constraintLayout;
    }
}
