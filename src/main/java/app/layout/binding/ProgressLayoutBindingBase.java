/*
 * Keeps a layout's ProgressBar as a final field that a subclass sets once in its constructor. The
 * 0 passed to ViewDataBinding means no observed fields.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBindingBase extends ViewDataBinding {
    public final ProgressBar progressBar;

    public ProgressLayoutBindingBase(Object obj, View root, ProgressBar progressBar) {
        super(obj, root, 0);
        this.progressBar = progressBar;
    }
}
