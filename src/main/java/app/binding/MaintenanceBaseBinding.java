/*
 * Base for a maintenance screen holding its action button and a MaintenanceRetryBinding view
 * model, with one observable slot for a subclass to register that model in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.tormetor.android.stocks.features.all.maintenance.MaintenanceRetryBinding;

public abstract class MaintenanceBaseBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public MaintenanceRetryBinding viewModel;

    public MaintenanceBaseBinding(Object obj, View view, MaterialButton materialButton) {
        super(obj, view, 1);
        this.actionButton = materialButton;
    }
}
