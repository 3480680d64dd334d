/*
 * Base for a layout with title, subtitle and action text views. It stores a title, a subtitle and
 * a click handler, and declares a setter for each that a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {

    public final TextView actionView;

    public final TextView subtitleView;

    public final TextView titleView;

    public String title;

    public View.OnClickListener clickHandler;

    public String subtitle;

    /**
     * Arguments map in order to the title, subtitle and action views.
     */
    public TextTripleBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionView = textView3;
    }

    public abstract void setOnClick(View.OnClickListener onClick);
    public abstract void setSubtitle(String str);
    public abstract void setTitle(String str);
}
