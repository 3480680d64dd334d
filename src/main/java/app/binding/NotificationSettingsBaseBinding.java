/*
 * Abstract data binding for one notification setting row: a switch, a description text, and slots
 * for the setting's state and its view model.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingState;
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class NotificationSettingsBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final TextView descriptionView;
    public NotificationSettingState notificationSettings;
    public final SwitchMaterial toggleSwitch;
    public NotificationSettingsViewModel viewModel;

    static {
        NO_FLAGS = 0;
    }

    public NotificationSettingsBaseBinding(Object obj, View view, SwitchMaterial switchMaterial, TextView textView) {
        // No observable sources are registered at this level.
        super(obj, view, 0);
        this.toggleSwitch = switchMaterial;
        this.descriptionView = textView;
    }

    /**
     * Left abstract, so the concrete binding decides how a new view model is stored and applied to
     * the views.
     */
    public abstract void setViewModel(NotificationSettingsViewModel notificationSettingsViewModel);
}
