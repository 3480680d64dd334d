/*
 * Abstract binding that holds a single toolbar and registers no local observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarOnlyBinding extends ViewDataBinding {
    @NonNull
	public final Toolbar toolbar;

    public ToolbarOnlyBinding(Object bindingComponent, View root, Toolbar toolbar) {
	    super(bindingComponent, root, 0);
	    this.toolbar = toolbar;
    }

}
