/*
 * Abstract base binding with one TextView and a nullable text value; it tracks no observable
 * fields and leaves setDaysLeft() to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @Nullable
    public String text;

    public TextBindingBase(Object _bindingComponent, View _root, TextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

    public abstract void setDaysLeft(@Nullable String daysLeft);
}
