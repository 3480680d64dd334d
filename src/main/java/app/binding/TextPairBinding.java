package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.w_2;

/**
 * Two text views and the strings shown in them. The strings are set only through the abstract
 * setters.
 */
public abstract class TextPairBinding extends w_2 {
    public String firstText;
    public final TextView firstView;
    public String secondText;
    public final TextView secondView;

    public TextPairBinding(Object _bindingComponent, View _root, TextView firstView2, TextView secondView2) {
        super(0, _root, _bindingComponent);
        this.firstView = firstView2;
        this.secondView = secondView2;
    }

    public abstract void setFirstText(String string);

    public abstract void setSecondText(String string);
}
