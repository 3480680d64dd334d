/*
 * Base binding for a loading screen. It holds an action button, icon and close images, a progress
 * bar, a timeout group and the help text, plus the LoadingStatusViewModel that the subclass binds
 * from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LoadingBinding extends ViewDataBinding {
    
    public final MaterialButton button;
    
    public final ImageView iconView;
    
    public final ImageView closeView;
    
    public final ProgressBar progressBar;
    
    public final Group timeoutGroup;
    
    public final TextView helpMessage;
    
    /**
     * The subclass's setVariable writes this field. A null model leaves the help text empty, hides
     * the progress bar and hides the close view.
     */
    public com.tormetor.android.stocks.common.app.loading.LoadingStatusViewModel model;
    public static final int NO_FLAGS = 0;
    
    public LoadingBinding(
        Object bindingComponent, View view, MaterialButton button, ImageView iconView,
        ImageView closeView, ProgressBar progressBar, Group timeoutGroup, TextView helpMessage
    ) {
        // The 1 is the number of observed objects; the subclass watches the view model in slot 0.
        super(bindingComponent, view, 1);
        this.button = button;
        this.iconView = iconView;
        this.closeView = closeView;
        this.progressBar = progressBar;
        this.timeoutGroup = timeoutGroup;
        this.helpMessage = helpMessage;
    }
}
