package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tormetor.android.stocks.onboarding.kyc.applicant.ApplicantFormState;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;

/**
 * Abstract base holding the views of the applicant form layout and its ApplicantFormState.
 * viewModel stays null until assigned; nothing here assigns it.
 */
public abstract class KycApplicantBinding extends androidx.databinding.w_2 {
    public final TextView cityLabel;
    public final ImageView countryIcon;
    public final TextView countryLabel;
    public final TextView dateOfBirthLabel;
    public final TextView errorCountry;
    public final TextView errorDateOfBirth;
    public final TextView errorName;
    public final TextView errorPhone;
    public final TextView errorSurname;
    public final SpinnerButton nextButton;
    public final ImageView nationalityIcon;
    public final TextView nameLabel;
    public final TextView nationalityLabel;
    public final TextView phoneNumberLabel;
    public final TextView secondNationalityLabel;
    public final ImageView secondNationalityIcon;
    public final TextView streetNameLabel;
    public final TextView streetNumberLabel;
    public final TextView surnameLabel;
    public final Toolbar toolbar;
    public final SpinnerButton backButton;
    public final TextView titleText;
    public ApplicantFormState viewModel;

    /**
     * Callers must pass views in this parameter order, which differs from field order. backButton
     * and nextButton come first, streetNumberLabel sits between nameLabel and surnameLabel, and
     * toolbar is last. Most arguments are TextViews in long runs, such as the five error labels. A
     * swapped pair therefore compiles and binds the wrong view without any error.
     */
    public KycApplicantBinding(Object bindingComponent, View view, SpinnerButton backButton, SpinnerButton nextButton, TextView titleText, ImageView countryIcon, TextView nameLabel, TextView streetNumberLabel, TextView surnameLabel, TextView dateOfBirthLabel, ImageView nationalityIcon, TextView nationalityLabel, TextView phoneNumberLabel, TextView streetNameLabel, TextView countryLabel, ImageView secondNationalityIcon, TextView secondNationalityLabel, TextView cityLabel, TextView errorName, TextView errorSurname, TextView errorDateOfBirth, TextView errorCountry, TextView errorPhone, Toolbar toolbar) {
        super(1, view, bindingComponent);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.countryIcon = countryIcon;
        this.nameLabel = nameLabel;
        this.streetNumberLabel = streetNumberLabel;
        this.surnameLabel = surnameLabel;
        this.dateOfBirthLabel = dateOfBirthLabel;
        this.nationalityIcon = nationalityIcon;
        this.nationalityLabel = nationalityLabel;
        this.phoneNumberLabel = phoneNumberLabel;
        this.streetNameLabel = streetNameLabel;
        this.countryLabel = countryLabel;
        this.secondNationalityIcon = secondNationalityIcon;
        this.secondNationalityLabel = secondNationalityLabel;
        this.cityLabel = cityLabel;
        this.errorName = errorName;
        this.errorSurname = errorSurname;
        this.errorDateOfBirth = errorDateOfBirth;
        this.errorCountry = errorCountry;
        this.errorPhone = errorPhone;
        this.toolbar = toolbar;
    }
}
