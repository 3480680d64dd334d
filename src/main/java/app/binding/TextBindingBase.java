package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.w_2;

public abstract class TextBindingBase extends w_2 {

    @NonNull
    public final TextView label;
    @Nullable
    public String text;

    public TextBindingBase(Object _bindingComponent, View _root, TextView label) {
        super(0, _root, _bindingComponent);
        this.label = label;
    }

    /**
     * Subclasses decide how the string reaches the label. Null is accepted.
     */
    public abstract void setDaysLeft(@Nullable String daysLeft);
}
