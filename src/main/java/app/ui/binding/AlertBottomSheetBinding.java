/*
 * Base binding for an alert bottom sheet. It holds the sheet's two text views, two buttons and a
 * spacer, plus the view model that the subclass reads from when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AlertBottomSheetBinding extends ViewDataBinding {
    
    public final TextView titleView;
    
    public final MaterialButton primaryButton;
    
    public final MaterialButton secondaryButton;
    
    public final Space spacer;
    
    public final TextView messageView;
    
    public com.tormetor.android.stocks.common.app.alert.bottomsheet.AlertBottomSheetViewModel model;
    public static final int NO_FLAGS = 0;
    
    public AlertBottomSheetBinding(
        Object bindingComponent, View view, TextView titleView, MaterialButton primaryButton,
        MaterialButton secondaryButton, Space spacer, TextView messageView
    ) {
        // The 1 is the number of observed objects; the subclass registers the view model in that
        // one slot, index 0.
        super(bindingComponent, view, 1);
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.spacer = spacer;
        this.messageView = messageView;
    }
}
