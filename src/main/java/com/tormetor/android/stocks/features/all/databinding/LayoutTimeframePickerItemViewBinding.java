/*
 * Binds the timeframe picker item with plain view binding rather than data binding: inflate
 * creates the views, bind finds the lock icon and the tag button by id under the root, and getRoot
 * returns that root, which must be a LinearLayout.
 */
package com.tormetor.android.stocks.features.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tormetor.android.stocks.R;

/** The views of layout_timeframe_picker_item_view: one time frame's button and its lock icon. */
public final class LayoutTimeframePickerItemViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageLock;
    public final TextView tagButton;

    private LayoutTimeframePickerItemViewBinding(LinearLayout rootView, ImageView imageLock, TextView tagButton) {
        this.rootView = rootView;
        this.imageLock = imageLock;
        this.tagButton = tagButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutTimeframePickerItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand keeps root as the item itself rather than
        // parent, so bind sees the item; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_timeframe_picker_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTimeframePickerItemViewBinding bind(View root) {
        // The lookups are not checked, so an id missing from the layout leaves its field null.
        return new LayoutTimeframePickerItemViewBinding((LinearLayout) root,
                root.findViewById(R.id.image_lock), root.findViewById(R.id.tag_button));
    }
}
