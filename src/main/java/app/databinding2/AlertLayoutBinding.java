/*
 * Declares the CRM popup's views as final fields, and the values they show as public fields with
 * abstract setters. bind creates ItemCardBinding, which implements those setters. The constructor
 * stores the views and passes zero observables to ViewDataBinding, so the shown values change only
 * through the setters.
 */
package app.databinding2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout_leanplum_alert (the CRM popup): its views and the values they show.
 * ItemCardBinding applies the values.
 */
public abstract class AlertLayoutBinding extends ViewDataBinding {
    public final MaterialButton labelButton;
    public final ScrollView scrollView;
    public final TextView subtitleText;
    public final ImageView expandedImage;
    public final MaterialButton hintButton;
    public final ImageView imageView;
    public final TextView captionText;
    public final TextView buttonTextLabel;
    public final Space collapsedSpace;

    public String buttonText;
    public String label;
    public String hint;
    public Bitmap image;
    public String caption;
    public Boolean expanded;
    public String subtitle;

    /**
     * Protected, so only a subclass or a class in this package can build one, passing the views in
     * this order.
     */
    protected AlertLayoutBinding(Object bindingComponent, View root, MaterialButton labelButton,
            ScrollView scrollView, TextView subtitleText, ImageView expandedImage,
            MaterialButton hintButton, ImageView imageView, TextView captionText,
            TextView buttonTextLabel, Space collapsedSpace) {
        super(bindingComponent, root, 0);
        this.labelButton = labelButton;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.expandedImage = expandedImage;
        this.hintButton = hintButton;
        this.imageView = imageView;
        this.captionText = captionText;
        this.buttonTextLabel = buttonTextLabel;
        this.collapsedSpace = collapsedSpace;
    }

    public abstract void setExpanded(Boolean expanded);

    public abstract void setHint(String hint);

    public abstract void setLabel(String label);

    public abstract void setImage(Bitmap image);

    public abstract void setSubtitle(String subtitle);

    public abstract void setCaption(String caption);

    /** Binds an inflated layout_leanplum_alert. */
    public static AlertLayoutBinding bind(View view) {
        // Builds a new ItemCardBinding on each call, so two calls on the same view give two
        // separate bindings.
        return new ItemCardBinding(view);
    }
}
