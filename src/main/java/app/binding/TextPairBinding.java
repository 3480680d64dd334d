/*
 * Abstract data binding for two text views, each with a String variable whose setter subclasses
 * supply. It has zero observed fields, so nothing is watched for changes.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public String firstText;
    public final TextView firstView;
    public String secondText;
    public final TextView secondView;

    public TextPairBinding(Object _bindingComponent, View _root, TextView firstView2, TextView secondView2) {
        super(_bindingComponent, _root, 0);
        this.firstView = firstView2;
        this.secondView = secondView2;
    }

    public abstract void setFirstText(String string);

    public abstract void setSecondText(String string);
}
