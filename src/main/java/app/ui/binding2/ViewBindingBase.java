/*
 * Base binding that holds the card's two buttons, two labels and an assignable tracker. It passes
 * the root view to ViewDataBinding with zero local observed fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionDialog;
import com.google.android.material.button.MaterialButton;

public abstract class ViewBindingBase extends ViewDataBinding {
   public static final int NO_ID = 0;
   /**
    * The tracker stays null until it is set, and while it is null CardActionBinding ignores
    * clicks.
    */
   public TrackingPermissionDialog tracker;
   public final MaterialButton firstButton;
   public final TextView firstLabel;
   public final MaterialButton secondButton;
   public final TextView secondLabel;

   public ViewBindingBase(View view, TextView firstLabel, TextView secondLabel, MaterialButton firstButton, MaterialButton secondButton, Object bindingComponent) {
      super(bindingComponent, view, 0);
      this.firstButton = firstButton;
      this.firstLabel = firstLabel;
      this.secondButton = secondButton;
      this.secondLabel = secondLabel;
   }
}
