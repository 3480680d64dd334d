/*
 * Abstract binding for a getting-started step row. It holds a checkbox, two buttons, an icon and
 * two text views resolved from the layout, plus nullable step and view-model references.
 * Subclasses implement setStep() and the binding itself.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.guide.GettingStartedStepContract;
import com.tormetor.android.stocks.features.all.guide.GettingStartedViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class GettingStartedStepBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * Both references stay null until assigned; code that reads them must allow for null.
     */
    @Nullable
    public GettingStartedStepContract step;
    @Nullable
    public GettingStartedViewModel viewModel;

    public GettingStartedStepBindingBase(Object _bindingComponent, View _root, CheckBox checkBox,
            MaterialButton primaryButton, ImageView icon, MaterialButton secondaryButton,
            TextView titleText, TextView descriptionText) {
        // Zero local observable fields, so the framework watches no fields for changes on this
        // binding.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.primaryButton = primaryButton;
        this.icon = icon;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Takes a nullable step; each implementation decides how the step reaches the views.
     */
    public abstract void setStep(@Nullable GettingStartedStepContract step);
}
