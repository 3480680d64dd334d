/*
 * Binding base class for the timeframe picker layout. It exposes the layout's LinearLayout
 * container, and its inflate helpers let data binding build the concrete binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.tormetor.android.stocks.R;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LayoutTimeframePickerViewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned in the static block instead of an initializer, so it is not a compile-time
     * constant, although its value is still 0.
     */
    public static final int DEFAULT_INDEX;

    public final LinearLayout timeFramePickerContainer;

    static {
        DEFAULT_INDEX = 0;
    }

    public LayoutTimeframePickerViewBinding(Object o, View view, LinearLayout linearLayout) {
        // Passes a literal 0, equal to DEFAULT_INDEX, as the first superclass argument.
        super(o, view, 0);

        // The container comes from the caller instead of from a view lookup.
        this.timeFramePickerContainer = linearLayout;
    }

    /** Inflates layout_timeframe_picker_view and binds it. */
    public static LayoutTimeframePickerViewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    /** Inflates layout_timeframe_picker_view into parent and binds it. */
    public static LayoutTimeframePickerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast relies on data binding returning a subclass of this type for this layout.
        return (LayoutTimeframePickerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_timeframe_picker_view, parent, attachToParent, null);
    }
}
