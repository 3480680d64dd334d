package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.w_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout with only a list and a toolbar. It has no bound variable.
 */
public abstract class RecyclerToolbarBindingBase extends w_2 {

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;

    public RecyclerToolbarBindingBase(Object _bindingComponent, View _root, RecyclerView list,
            Toolbar toolbar) {
        super(0, _root, _bindingComponent);
        this.list = list;
        this.toolbar = toolbar;
    }

}
