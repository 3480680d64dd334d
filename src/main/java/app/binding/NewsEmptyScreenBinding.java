/*
 * Declares the news empty screen's container and action button and leaves setViewModel to a
 * subclass. It reserves one observed local field, which NewsEmptyScreenBindingImpl uses for its
 * LiveData.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import app.news.EmptyScreenViewModel;

public abstract class NewsEmptyScreenBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;
    public final MaterialButton actionButton;

    public EmptyScreenViewModel viewModel;

    public NewsEmptyScreenBinding(Object component, View view, LinearLayout container, MaterialButton actionButton) {
        super(component, view, 1);
        this.container = container;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(EmptyScreenViewModel viewModel);
}
