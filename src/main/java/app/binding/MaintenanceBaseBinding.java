package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

import com.google.android.material.button.MaterialButton;

import com.tormetor.android.stocks.features.all.maintenance.MaintenanceRetryBinding;

/**
 * Base binding for the maintenance screen. It has one action button and a MaintenanceRetryBinding
 * that supplies the retry action.
 */
public abstract class MaintenanceBaseBinding extends w_2 {

    public final MaterialButton actionButton;

    public MaintenanceRetryBinding viewModel;

    public MaintenanceBaseBinding(Object obj, View view, MaterialButton materialButton) {
        super(1, view, obj);
        this.actionButton = materialButton;
    }
}
