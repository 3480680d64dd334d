/*
 * Abstract binding for layout_pin_view that holds its five pin image views and inflates the layout
 * through ViewDataBinding. It passes 0 observable fields to the base, matching PinPadBindingImpl,
 * which reacts to no field changes.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.tormetor.android.stocks.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PinPadImagesBinding extends ViewDataBinding {
    public final ShapeableImageView pin2;
    public final ShapeableImageView pin3;
    public final ShapeableImageView pin4;
    public final ShapeableImageView pin5;
    public final ShapeableImageView pin1;

    public static final int BINDING_MODE = 0;

    public PinPadImagesBinding(Object bindingComponent, View view, ShapeableImageView pin1, ShapeableImageView pin2, ShapeableImageView pin3, ShapeableImageView pin4, ShapeableImageView pin5) {
        // 0 is the number of observable local fields this binding registers.
        super(bindingComponent, view, 0);
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.pin3 = pin3;
        this.pin4 = pin4;
        this.pin5 = pin5;
    }

    /** Inflates layout_pin_view and binds it. */
    public static PinPadImagesBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    /** Inflates layout_pin_view into parent and binds it. */
    public static PinPadImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes the binding made for this layout extends PinPadImagesBinding. With
        // attachToParent false, parent only supplies layout parameters.
        return (PinPadImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pin_view, parent, attachToParent, null);
    }
}
