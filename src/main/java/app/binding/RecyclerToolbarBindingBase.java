/*
 * Abstract base binding that only holds a RecyclerView and a Toolbar from the layout; it has no
 * variables, and the zero passed to the superclass means it tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;

    public RecyclerToolbarBindingBase(Object _bindingComponent, View _root, RecyclerView list,
            Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.toolbar = toolbar;
    }

}
