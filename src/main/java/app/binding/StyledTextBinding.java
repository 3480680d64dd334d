/*
 * Abstract binding for a single label whose enabled state, styled text and text colors are set
 * through abstract setters and kept in public fields for subclasses to apply.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StyledTextBinding extends ViewDataBinding {
    @NonNull
	public final TextView label;

	public Boolean enabled;

	public SpannableStringBuilder styledText;

	public ColorStateList textColors;

    public StyledTextBinding(Object bindingComponent, View root, TextView label) {
	    // Registers no local observable fields.
	    super(bindingComponent, root, 0);
	    this.label = label;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setStyledText(@Nullable SpannableStringBuilder styledText);

    public abstract void setTextColors(@Nullable ColorStateList textColors);

}
