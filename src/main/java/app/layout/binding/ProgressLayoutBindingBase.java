package app.layout.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.w_2;

/**
 * Base for layouts that expose only a progress bar to callers.
 */
public abstract class ProgressLayoutBindingBase extends w_2 {
    public final ProgressBar progressBar;

    public ProgressLayoutBindingBase(Object obj, View root, ProgressBar progressBar) {
        super(0, root, obj);
        this.progressBar = progressBar;
    }
}
