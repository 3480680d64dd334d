/*
 * Declares the views an onboarding layout's binding exposes, two image views and four text views,
 * each set once from the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class OnboardingBaseBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_IMAGE;
   public final TextView actionView;
   public final TextView headerView;
   public final ImageView leadingIcon;
   public final TextView subtitleView;
   public final ImageView trailingIcon;
   public final TextView titleView;

   static {
      NO_IMAGE = 0;
   }

   public OnboardingBaseBinding(Object bindingComponent, View root, ImageView leadingIcon, TextView headerView, ImageView trailingIcon, TextView titleView, TextView subtitleView, TextView actionView) {
      // The zero tells the data binding base class that this binding watches no observable objects
      // of its own.
      super(bindingComponent, root, 0);
      this.leadingIcon = leadingIcon;
      this.headerView = headerView;
      this.trailingIcon = trailingIcon;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.actionView = actionView;
   }
}
