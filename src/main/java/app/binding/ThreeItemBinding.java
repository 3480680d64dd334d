/*
 * Base for a layout containing three nested TitleDescriptionBinding items. It holds title,
 * subtitle and description strings and leaves their setters to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeItemBinding extends ViewDataBinding {
    public final TitleDescriptionBinding firstItem;
    public final TitleDescriptionBinding secondItem;
    public final TitleDescriptionBinding thirdItem;
    public String description;
    public String subtitle;
    public String title;

    public ThreeItemBinding(Object obj, View view, TitleDescriptionBinding titleDescriptionBinding, TitleDescriptionBinding titleDescriptionBinding2, TitleDescriptionBinding titleDescriptionBinding3) {
        // Reserves three observable slots. The items map to first, second and third in argument
        // order.
        super(obj, view, 3);
        this.firstItem = titleDescriptionBinding;
        this.secondItem = titleDescriptionBinding2;
        this.thirdItem = titleDescriptionBinding3;
    }

    public abstract void setDescription(String str);
    public abstract void setSubtitle(String str);
    public abstract void setTitle(String str);
}
