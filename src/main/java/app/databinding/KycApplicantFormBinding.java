/*
 * Binds an ApplicantFormState to the applicant form views and uses a dirty bit mask so that only
 * the views whose inputs changed are redrawn. Change notifications from the state come in through
 * onFieldChange and onChangeViewModel, which each set one bit per property. setVariable sets bit
 * 0x1 when the whole state is replaced, and invalidateAll sets 0x200000 for the first full bind.
 * executeBindings takes the mask and clears it under the object lock, calls only the getters whose
 * bits are set, and writes only the matching views. Clicks on the two buttons come back through
 * ClickCallback into onClick, which runs the state's onBack or onNext.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;

import callback.BindingCallback;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.kyc.applicant.ApplicantFormState;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public final class KycApplicantFormBinding extends KycApplicantBinding implements BindingCallback {

    /**
     * Maps view IDs in the layout to slots in the array that mapBindings fills. Slots 25 to 44 are
     * collected but not kept by this class; only slot 24, the toolbar, is passed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.header_text_view, 25);
        sViewsWithIds.put(R.id.personal_info_header_text_view, 26);
        sViewsWithIds.put(R.id.first_name_label_text_view, 27);
        sViewsWithIds.put(R.id.surname_label_text_view, 28);
        sViewsWithIds.put(R.id.gender_label_text_view, 29);
        sViewsWithIds.put(R.id.date_birth_label_text_view, 30);
        sViewsWithIds.put(R.id.country_nationality_header_text_view, 31);
        sViewsWithIds.put(R.id.country_label_text_view, 32);
        sViewsWithIds.put(R.id.country_barrier, 33);
        sViewsWithIds.put(R.id.nationality_label_text_view, 34);
        sViewsWithIds.put(R.id.nationality_barrier, 35);
        sViewsWithIds.put(R.id.second_nationality_barrier, 36);
        sViewsWithIds.put(R.id.address_header_text_view, 37);
        sViewsWithIds.put(R.id.street_name_label_text_view, 38);
        sViewsWithIds.put(R.id.street_number_label_text_view, 39);
        sViewsWithIds.put(R.id.post_code_label_text_view, 40);
        sViewsWithIds.put(R.id.city_label_text_view, 41);
        sViewsWithIds.put(R.id.phone_number_header_text_view, 42);
        sViewsWithIds.put(R.id.phone_number_label_text_view, 43);
        sViewsWithIds.put(R.id.info_correct_text_view, 44);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before invalidateAll() runs. invalidateAll() then narrows it
     * to the initial-bind bit 0x200000.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView mboundView1;
    /**
     * Paired with mboundView1 in executeBindings: while isLoading is true the scroll view is gone
     * and this progress bar is shown, and the reverse holds when it is false.
     */
    public final ProgressBar mboundView23;
    // listeners
    public final ClickCallback mCallback137;
    /**
     * Both callbacks pass this binding as their handler, so each click ends in onClick with the
     * source number given at construction.
     */
    public final ClickCallback mCallback138;

    /**
     * mapBindings walks root and fills an array of 45 entries, indexed 0 to 44, which the private
     * constructor casts into fields.
     */
    public KycApplicantFormBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 45, null, sViewsWithIds));
    }
    private KycApplicantFormBinding(View root, Object[] bindings) {
        // Each index must match the layout's view at that slot, in the parameter order
        // KycApplicantBinding expects; a mismatch fails here with ClassCastException.
        super(null, root, (SpinnerButton) bindings[22]
            , (SpinnerButton) bindings[21]
            , (TextView) bindings[19]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (ImageView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (Toolbar) bindings[24]
            );
        // Clears the layout tag each bound view carried, now that the view is held in a field.
        this.buttonNext.setTag(null);
        this.buttonPrevious.setTag(null);
        this.cityView.setTag(null);
        this.countryIconView.setTag(null);
        this.countryView.setTag(null);
        this.dateOfBirthView.setTag(null);
        this.firstNameView.setTag(null);
        this.genderView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView23 = (ProgressBar) bindings[23];
        this.mboundView23.setTag(null);
        this.nationalityIconView.setTag(null);
        this.nationalityView.setTag(null);
        this.nationalityView2.setTag(null);
        this.phoneNumberView.setTag(null);
        this.postCodeView.setTag(null);
        this.secondNationalityIconView.setTag(null);
        this.secondNationalityView2.setTag(null);
        this.secondNationalityView3.setTag(null);
        this.streetNameView.setTag(null);
        this.streetNumberAdditionView2.setTag(null);
        this.streetNumberAdditionView3.setTag(null);
        this.streetNumberView.setTag(null);
        this.surnameView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // again from the root.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback137 = new ClickCallback(2, 3, this);
        mCallback138 = new ClickCallback(1, 3, this);
        // Runs after both callbacks are created, because the first pass, driven by bit 0x200000,
        // attaches them to the buttons.
        invalidateAll();
    }

    /**
     * Replaces the bound state, and an owner of another type throws ClassCastException. The field
     * and bit 0x1 are set before requestRebind(), so the next executeBindings() reads every property from the new state. A
     * null state is accepted and binds null text and icons and false flags.
     */
    @Override
    public final boolean setVariable(int variableId, Object owner) {
        // variableId is never checked: any id is treated as the form state, and the method always
        // returns true.
        ApplicantFormState viewModel = (ApplicantFormState) owner;
        // Registers the state as local field 0, so its property notifications arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 179 changed.
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    /**
     * Copies the mask and zeroes it under the lock before any view work, so a change that arrives
     * during the pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApplicantFormState viewModel = this.viewModel;
        boolean viewModelIsLoading = false;
        Drawable viewModelSecondNationalityIcon = null;
        String viewModelGender;
        Drawable viewModelCountryIcon;
        String viewModelCity;
        String viewModelStreetName;
        String viewModelSecondNationality;
        String viewModelSurname;
        boolean viewModelIsButtonLoading;
        String viewModelStreetNumber;
        Drawable viewModelNationalityIcon;
        String viewModelPostCode;
        String viewModelStreetNumberAddition;
        String viewModelDateOfBirth;
        String viewModelPhoneNumber;
        boolean viewModelIsProgressBarHidden;
        String viewModelFirstName;
        String viewModelCountry;
        String viewModelNationality;
        boolean viewModelHasSecondNationality;
        boolean viewModelIsSecondNationalityItemInvisible;
        boolean viewModelHasNoStreetNumberAddition;

        // 0x3fffff covers all 22 bits in use; when none is set, the else branch gives every local
        // its empty value and no view is written.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            viewModelCountry = (dirtyFlags & 0x200081L) != 0 && viewModel != null
                    ? (String) viewModel.getCountry() : null;
            viewModelSecondNationality = (dirtyFlags & 0x201001L) != 0 && viewModel != null
                    ? (String) viewModel.getSecondNationality() : null;
            viewModelGender = (dirtyFlags & 0x200011L) != 0 && viewModel != null
                    ? (String) viewModel.getGender() : null;
            viewModelStreetName = (dirtyFlags & 0x202001L) != 0 && viewModel != null
                    ? (String) viewModel.getStreetName() : null;
            viewModelCountryIcon = (dirtyFlags & 0x200041L) != 0 && viewModel != null
                    ? (Drawable) viewModel.getCountryIcon() : null;
            viewModelCity = (dirtyFlags & 0x240001L) != 0 && viewModel != null
                    ? (String) viewModel.getCity() : null;
            // 0x200005 is 0x4 (firstName changed) plus 0x1 (state replaced) plus 0x200000 (initial
            // bind). A firstName change alone, mask 0x4, calls only getName here and writes only
            // firstNameView below.
            viewModelFirstName = (dirtyFlags & 0x200005L) != 0 && viewModel != null
                    ? (String) viewModel.getName() : null;
            viewModelSurname = (dirtyFlags & 0x200009L) != 0 && viewModel != null
                    ? (String) viewModel.getSurname() : null;
            if ((dirtyFlags & 0x200401L) != 0) {
                if (viewModel != null) {
                    viewModelHasSecondNationality = (Boolean) viewModel.getHasSecondNationality();
                } else {
                    viewModelHasSecondNationality = false;
                }
                // Stored inverted because the second-nationality views are hidden when the flag is
                // false.
                viewModelIsSecondNationalityItemInvisible = !viewModelHasSecondNationality;
            } else {
                viewModelHasSecondNationality = false;
                viewModelIsSecondNationalityItemInvisible = false;
            }
            if ((dirtyFlags & 0x204001L) != 0 && viewModel != null) {
                viewModelStreetNumber = (String) viewModel.getStreetNumber();
            } else {
                viewModelStreetNumber = null;
            }
            if ((dirtyFlags & 0x200101L) != 0 && viewModel != null) {
                viewModelNationalityIcon = (Drawable) viewModel.getNationalityIcon();
            } else {
                viewModelNationalityIcon = null;
            }
            if ((dirtyFlags & 0x220001L) != 0 && viewModel != null) {
                viewModelPostCode = (String) viewModel.getPostCode();
            } else {
                viewModelPostCode = null;
            }
            if ((dirtyFlags & 0x200201L) != 0 && viewModel != null) {
                viewModelNationality = (String) viewModel.getNationality();
            } else {
                viewModelNationality = null;
            }
            if ((dirtyFlags & 0x210001L) != 0 && viewModel != null) {
                viewModelStreetNumberAddition = (String) viewModel.getStreetNumberAddition();
            } else {
                viewModelStreetNumberAddition = null;
            }
            if ((dirtyFlags & 0x200021L) != 0 && viewModel != null) {
                viewModelDateOfBirth = (String) viewModel.getDateOfBirth();
            } else {
                viewModelDateOfBirth = null;
            }
            if ((dirtyFlags & 0x208001L) != 0) {
                boolean viewModelHasStreetNumberAddition;
                if (viewModel != null) {
                    viewModelHasStreetNumberAddition = (Boolean) viewModel.getHasStreetNumberAddition();
                } else {
                    viewModelHasStreetNumberAddition = false;
                }
                viewModelHasNoStreetNumberAddition = !viewModelHasStreetNumberAddition;
            } else {
                viewModelHasNoStreetNumberAddition = false;
            }
            if ((dirtyFlags & 0x300001L) != 0 && viewModel != null) {
                viewModelIsButtonLoading = (Boolean) viewModel.isButtonLoading();
            } else {
                viewModelIsButtonLoading = false;
            }
            // viewModelIsLoading starts false, so with a null state the progress bar is treated as
            // hidden and the scroll view stays visible.
            if ((dirtyFlags & 0x200003L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = (Boolean) viewModel.isLoading();
                }
                viewModelIsProgressBarHidden = !viewModelIsLoading;
            } else {
                viewModelIsProgressBarHidden = false;
            }
            if ((dirtyFlags & 0x280001L) != 0 && viewModel != null) {
                viewModelPhoneNumber = (String) viewModel.getPhoneNumber();
            } else {
                viewModelPhoneNumber = null;
            }
            if ((dirtyFlags & 0x200801L) != 0 && viewModel != null) {
                // No else branch is needed, because this local was already set to null where it
                // was declared.
                viewModelSecondNationalityIcon = (Drawable) viewModel.getSecondNationalityIcon();
            }
        } else {
            viewModelIsButtonLoading = false;
            viewModelIsLoading = false;
            viewModelIsProgressBarHidden = false;
            viewModelHasSecondNationality = false;
            viewModelIsSecondNationalityItemInvisible = false;
            viewModelHasNoStreetNumberAddition = false;
            viewModelNationality = null;
            viewModelCity = null;
            viewModelCountry = null;
            viewModelDateOfBirth = null;
            viewModelCountryIcon = null;
            viewModelFirstName = null;
            viewModelGender = null;
            viewModelNationalityIcon = null;
            viewModelPhoneNumber = null;
            viewModelPostCode = null;
            viewModelSecondNationalityIcon = null;
            viewModelSecondNationality = null;
            viewModelStreetName = null;
            viewModelStreetNumberAddition = null;
            viewModelStreetNumber = null;
            viewModelSurname = null;
        }
        // Listeners are attached only on the initial bind. onClick reads this.viewModel when the
        // click happens, so a new state needs no reattachment.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.buttonNext.setOnClickListener(mCallback137);
            this.buttonPrevious.setOnClickListener(mCallback138);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            // Only the next button shows the loading state; the previous button is never passed to
            // setLoading.
            SpinnerButtonBindingAdapters.setLoading(this.buttonNext, viewModelIsButtonLoading);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            TextViewBindingAdapter.setText(this.cityView, viewModelCity);
        }
        if ((dirtyFlags & 0x200041L) != 0) {
            this.countryIconView.setImageDrawable(viewModelCountryIcon);
        }
        if ((dirtyFlags & 0x200081L) != 0) {
            TextViewBindingAdapter.setText(this.countryView, viewModelCountry);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            TextViewBindingAdapter.setText(this.dateOfBirthView, viewModelDateOfBirth);
        }
        if ((dirtyFlags & 0x200005L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameView, viewModelFirstName);
        }
        if ((dirtyFlags & 0x200011L) != 0) {
            TextViewBindingAdapter.setText(this.genderView, viewModelGender);
        }
        if ((dirtyFlags & 0x200003L) != 0) {
            // setGone maps true to GONE and false to VISIBLE. Driving the two views from opposite
            // flags keeps exactly one of them on screen.
            ViewKt.setGone(this.mboundView1, viewModelIsLoading);
            ViewKt.setGone(this.mboundView23, viewModelIsProgressBarHidden);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            this.nationalityIconView.setImageDrawable(viewModelNationalityIcon);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            TextViewBindingAdapter.setText(this.nationalityView, viewModelNationality);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            // The first view is hidden when a second nationality exists and the other three when
            // it does not, so the two groups alternate. INVISIBLE keeps their layout space.
            ViewKt.setInvisible(this.nationalityView2, viewModelHasSecondNationality);
            ViewKt.setInvisible(this.secondNationalityIconView, viewModelIsSecondNationalityItemInvisible);
            ViewKt.setInvisible(this.secondNationalityView2, viewModelIsSecondNationalityItemInvisible);
            ViewKt.setInvisible(this.secondNationalityView3, viewModelIsSecondNationalityItemInvisible);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberView, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x220001L) != 0) {
            TextViewBindingAdapter.setText(this.postCodeView, viewModelPostCode);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            this.secondNationalityIconView.setImageDrawable(viewModelSecondNationalityIcon);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            TextViewBindingAdapter.setText(this.secondNationalityView3, viewModelSecondNationality);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            TextViewBindingAdapter.setText(this.streetNameView, viewModelStreetName);
        }
        if ((dirtyFlags & 0x208001L) != 0) {
            // Both street-number-addition views are removed from layout together when the state
            // has no addition.
            ViewKt.setGone(this.streetNumberAdditionView2, viewModelHasNoStreetNumberAddition);
            ViewKt.setGone(this.streetNumberAdditionView3, viewModelHasNoStreetNumberAddition);
        }
        if ((dirtyFlags & 0x210001L) != 0) {
            // Only streetNumberAdditionView3 receives the text; View2 is bound for visibility
            // alone.
            TextViewBindingAdapter.setText(this.streetNumberAdditionView3, viewModelStreetNumberAddition);
        }
        if ((dirtyFlags & 0x204001L) != 0) {
            TextViewBindingAdapter.setText(this.streetNumberView, viewModelStreetNumber);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
            TextViewBindingAdapter.setText(this.surnameView, viewModelSurname);
        }
    }

    // source 1 is the previous button, source 2 the next button
    @Override
    public final void onClick(int sourceId) {
        // Any source other than 1 or 2 does nothing. A null state or a null onNext or onBack is
        // skipped without an error.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ApplicantFormState viewModel = this.viewModel;
                if (viewModel != null) {
                    Function0 viewModelOnNext = viewModel.onNext;
                    if (viewModelOnNext != null) {
                        viewModelOnNext.invoke();
                    }
                }
            }
        } else {
            ApplicantFormState viewModel = this.viewModel;
            if (viewModel != null) {
                Function0 viewModelOnBack = viewModel.onBack;
                if (viewModelOnBack != null) {
                    viewModelOnBack.invoke();
                }
            }
        }
    }

    /**
     * Only local field 0, the state registered in setVariable, is handled. A true result makes the
     * base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeViewModel((ApplicantFormState) object, fieldId);
        }
        return false;
    }

    // Each changed property marks its own dirty bit.
    private boolean onChangeViewModel(ApplicantFormState ViewModel, int fieldId) {
        // Field id 0 signals a change to the whole object. It sets 0x1, which every property mask
        // contains, so the next pass rereads every getter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            // isLoading
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 92) {
            // firstName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 160) {
            // surname
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // gender
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            // dateOfBirth
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // countryIcon
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // country
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 94) {
            // nationalityIcon
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 93) {
            // nationality
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // hasSecondNationality
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 130) {
            // secondNationalityIcon
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 129) {
            // secondNationality
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 154) {
            // streetName
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 155) {
            // streetNumber
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 70) {
            // hasStreetNumberAddition
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 156) {
            // streetNumberAddition
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // postCode
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // city
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 118) {
            // phoneNumber
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // isButtonLoading
            synchronized(this) {
                    // Read by mask 0x300001, which drives only the next button's loading state.
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // An unknown field id sets no bit and returns false, so no rebind follows.
        return false;
    }

    /**
     * Returns true while any bit is set, including the all-ones starting value before
     * invalidateAll runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the mask rather than adding to it. Every property mask includes 0x200000, so the
     * pass rereads all properties and also attaches the click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }
}
