/*
 * Abstract binding for one signed-agreement row: a title TextView plus three variables (checked,
 * text, tintList) kept in public fields and set through abstract setters, which the concrete
 * binding implements by flagging which value changed.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignedAgreementItemBaseBinding extends ViewDataBinding {
    public Boolean checked;
    public final TextView titleView;
    public SpannableStringBuilder text;
    public ColorStateList tintList;

    public SignedAgreementItemBaseBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.titleView = textView;
    }

    public abstract void setChecked(Boolean bool);

    public abstract void setText(SpannableStringBuilder spannableStringBuilder);

    public abstract void setTintList(ColorStateList colorStateList);
}
