package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearContainerBinding extends androidx.databinding.w_2 {

    public static final int DEFAULT_INDEX;

    public final LinearLayout container;

    static {
        DEFAULT_INDEX = 0;
    }

    public LinearContainerBinding(Object o, View view, LinearLayout linearLayout) {
        // Passes a literal 0, equal to DEFAULT_INDEX, as the first superclass argument.
        super(0, view, o);

        this.container = linearLayout;
    }
}
