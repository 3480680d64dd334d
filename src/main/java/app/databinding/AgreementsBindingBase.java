/*
 * Holds the three views of an agreement row, a check box, a text view and an icon, as final
 * references for a subclass, plus a nullable agreementsViewModel variable for the subclass's
 * bindings to read.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AgreementsBindingBase extends androidx.databinding.ViewDataBinding {

    public AgreementsBindingBase(@androidx.annotation.Nullable Object _bindingComponent, @androidx.annotation.NonNull View _root, @androidx.annotation.NonNull CheckBox agreeCheckBox, @androidx.annotation.NonNull TextView agreementText, @androidx.annotation.NonNull ImageView iconView) {
        // The 1 passed up is the number of observable slots ViewDataBinding reserves, so a
        // subclass can register one observable with updateRegistration.
        super(_bindingComponent, _root, 1);
        this.agreeCheckBox = agreeCheckBox;
        this.agreementText = agreementText;
        this.iconView = iconView;
    }

    @androidx.annotation.NonNull
    public final CheckBox agreeCheckBox;

    @androidx.annotation.NonNull
    public final TextView agreementText;

    @androidx.annotation.NonNull
    public final ImageView iconView;

    @androidx.annotation.Nullable
    public com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementItemBindings agreementsViewModel;

}
