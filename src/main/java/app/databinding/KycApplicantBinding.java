/*
 * Abstract data-binding base that holds typed references to one layout's views: a toolbar, two
 * SpinnerButtons, three ImageViews and sixteen TextViews, plus an ApplicantFormState view model
 * slot. The constructor stores each passed view once in a public final field. viewModel is left
 * for later assignment, and the class performs no binding of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tormetor.android.stocks.onboarding.kyc.applicant.ApplicantFormState;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;

public abstract class KycApplicantBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public final fields let callers read the views directly without lookups, and no one can
     * reassign them after construction.
     */
    public final TextView secondNationalityView3;
    public final ImageView countryIconView;
    public final TextView postCodeView;
    public final TextView genderView;
    public final TextView streetNumberView;
    public final TextView streetNumberAdditionView3;
    public final TextView streetNameView;
    public final TextView surnameView;
    public final TextView streetNumberAdditionView2;
    public final SpinnerButton buttonPrevious;
    public final ImageView nationalityIconView;
    public final TextView countryView;
    public final TextView nationalityView;
    public final TextView nationalityView2;
    public final TextView secondNationalityView2;
    public final ImageView secondNationalityIconView;
    public final TextView phoneNumberView;
    public final TextView dateOfBirthView;
    public final TextView firstNameView;
    public final Toolbar toolbar;
    public final SpinnerButton buttonNext;
    public final TextView cityView;
    /**
     * Not final and not set by the constructor, so it stays null until assigned; readers must
     * allow for null.
     */
    public ApplicantFormState viewModel;

    /**
     * Callers must pass views in this parameter order (the views' names in alphabetical order),
     * which differs from field order. Most arguments are TextViews in long runs, so a swapped pair
     * compiles and binds the wrong view without any error.
     */
    public KycApplicantBinding(Object bindingComponent, View view, SpinnerButton buttonNext, SpinnerButton buttonPrevious, TextView cityView, ImageView countryIconView, TextView countryView, TextView dateOfBirthView, TextView firstNameView, TextView genderView, ImageView nationalityIconView, TextView nationalityView, TextView nationalityView2, TextView phoneNumberView, TextView postCodeView, ImageView secondNationalityIconView, TextView secondNationalityView2, TextView secondNationalityView3, TextView streetNameView, TextView streetNumberAdditionView2, TextView streetNumberAdditionView3, TextView streetNumberView, TextView surnameView, Toolbar toolbar) {
        // The third argument, 1, is the number of local field slots this binding reserves for
        // objects observed through updateRegistration().
        super(bindingComponent, view, 1);
        // No argument is checked for null, so a missing view goes unnoticed until its field is
        // used.
        this.buttonNext = buttonNext;
        this.buttonPrevious = buttonPrevious;
        this.cityView = cityView;
        this.countryIconView = countryIconView;
        this.countryView = countryView;
        this.dateOfBirthView = dateOfBirthView;
        this.firstNameView = firstNameView;
        this.genderView = genderView;
        this.nationalityIconView = nationalityIconView;
        this.nationalityView = nationalityView;
        this.nationalityView2 = nationalityView2;
        this.phoneNumberView = phoneNumberView;
        this.postCodeView = postCodeView;
        this.secondNationalityIconView = secondNationalityIconView;
        this.secondNationalityView2 = secondNationalityView2;
        this.secondNationalityView3 = secondNationalityView3;
        this.streetNameView = streetNameView;
        this.streetNumberAdditionView2 = streetNumberAdditionView2;
        this.streetNumberAdditionView3 = streetNumberAdditionView3;
        this.streetNumberView = streetNumberView;
        this.surnameView = surnameView;
        this.toolbar = toolbar;
    }
}
