package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

/**
 * Base for layouts that expose just a toolbar, such as PreferenceScreenBinding.
 */
public abstract class ToolbarOnlyBinding extends w_2 {
    @NonNull
	public final Toolbar toolbar;

    public ToolbarOnlyBinding(Object bindingComponent, View root, Toolbar toolbar) {
	    super(0, root, bindingComponent);
	    this.toolbar = toolbar;
    }

}
