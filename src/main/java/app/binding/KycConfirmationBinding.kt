/*
 * Binds a KYC confirmation screen's views to three LiveData streams on its
 * KycConfirmationViewModel, and routes its two button clicks back to that view model. The
 * constructor maps 52 views into one array. The init block clears their tags, creates the click
 * callbacks and calls invalidateAll to schedule the first pass. Each observed LiveData reports
 * changes through onFieldChange, which ORs one bit into dirtyFlags: 0x1 for uiState, 0x2 for
 * isLoading and 0x4 for isSubmitting. executeBindings then re-reads only the LiveData whose bit,
 * or the full-refresh bit 0x10, is set, and every read or write of dirtyFlags in this class
 * happens under synchronized(this).
 */
package app.binding


import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import app.callbacks.ClickCallbackListener
import app.ui.inputfilter.OnceValue
import app.listener.ClickCallback
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.features.all.renravo.KycConfirmationUIState
import com.tormetor.android.stocks.features.all.renravo.KycConfirmationViewModel
import com.tormetor.android.stocks.features.all.renravo.RenravoBindingAdapters
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.google.android.material.card.MaterialCardView

/**
 * Hands the mapped views to RenravoConfirmationBinding by array slot. Slots 26 to 51 are filled
 * through sViewsWithIds; for example, bindings[26] is the Toolbar registered there. Each slot
 * number cast here must match the slot that view was mapped to.
 */
class KycConfirmationBinding private constructor(view: View, bindings: Array<Any?>) :
    RenravoConfirmationBinding(
        null,
        view,
        bindings[24] as SpinnerButton,
        bindings[23] as SpinnerButton,
        bindings[20] as TextView,
        bindings[6] as ImageView,
        bindings[7] as TextView,
        bindings[5] as TextView,
        bindings[3] as TextView,
        bindings[8] as ImageView,
        bindings[9] as TextView,
        bindings[28] as TextView,
        bindings[11] as TextView,
        bindings[14] as TextView,
        bindings[19] as TextView,
        bindings[12] as ImageView,
        bindings[10] as TextView,
        bindings[13] as TextView,
        bindings[21] as TextView,
        bindings[15] as TextView,
        bindings[17] as TextView,
        bindings[18] as TextView,
        bindings[16] as TextView,
        bindings[22] as Group,
        bindings[4] as TextView,
        bindings[26] as Toolbar,
        bindings[2] as MaterialCardView,
    ), ClickCallbackListener {

    /**
     * The size 52 covers slots 0 to 51, the highest being 51 in sViewsWithIds. If a slot is left
     * null, the non-null casts in the primary constructor throw.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 52, null, sViewsWithIds))

    /**
     * Starts at -1 (all bits set), but invalidateAll in init immediately replaces it with 0x10.
     * After that, this class only writes the bits 0x1, 0x2, 0x4 and 0x10, and 0 means nothing is
     * pending.
     */
    var dirtyFlags: Long = -1L

    /**
     * Hidden (GONE) while isLoading is true and shown otherwise, always the opposite of
     * progressBar.
     */
    val scrollView: ScrollView

    val progressBar: ProgressBar

    /**
     * Both click listeners are attached only in an executeBindings pass where 0x10 is dirty, so
     * field changes never re-attach them.
     */
    val firstClickListener: ClickCallback

    val secondClickListener: ClickCallback

    init {
        primaryButton.tag = null
        secondaryButton.tag = null
        titleView.tag = null
        iconView.tag = null
        bodyView.tag = null
        footerView.tag = null
        captionView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        scrollView = bindings[1] as ScrollView
        scrollView.tag = null
        progressBar = bindings[25] as ProgressBar
        progressBar.tag = null
        statusIcon.tag = null
        labelOne.tag = null
        labelThree.tag = null
        labelFour.tag = null
        labelFive.tag = null
        arrowIcon.tag = null
        detailOne.tag = null
        detailTwo.tag = null
        detailThree.tag = null
        detailFour.tag = null
        detailFive.tag = null
        detailSix.tag = null
        detailSeven.tag = null
        contentGroup.tag = null
        footnoteView.tag = null
        cardView.tag = null
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // that view.
        view.setTag(R.id.dataBinding, this)
        // Source id 1 calls onYesButtonClick and id 2 posts saveResult; onClick holds the routing.
        firstClickListener = ClickCallback(1, 2, this)
        secondClickListener = ClickCallback(2, 2, this)
        // Must come after both listeners are assigned, because the pass it schedules attaches
        // them.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is set, including the 0x10 left by invalidateAll until the next
            // executeBindings clears it.
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1, 0x2 or 0x4 bits are dropped. Nothing is
            // lost, because 0x10 lies inside the 0x19, 0x1a and 0x1c masks and so all three
            // LiveData are re-read.
            dirtyFlags = 0x10L
        }
        // Called outside the lock; it only schedules executeBindings, which takes the lock itself.
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // No variable id is accepted here, so every call reports false.
        return false
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0 for
     * uiState, 1 for isLoading and 2 for isSubmitting. Only fieldId 0 counts as a change, and
     * returning true tells the caller a rebind is needed. Any other local id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeIsLoaded(fieldId)
            }
            2 -> {
                return onChangeIsSubmitting(fieldId)
            }
        }
        return false
    }

    /**
     * Sets bit 0x4, so the next pass re-reads isSubmitting through the 0x1c mask and updates the
     * spinner on secondaryButton.
     */
    fun onChangeIsSubmitting(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x2, so the next pass re-reads isLoading through the 0x1a mask and swaps scrollView
     * and progressBar.
     */
    fun onChangeIsLoaded(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * The wiring is crossed. secondaryButton holds firstClickListener (id 1, onYesButtonClick) and
     * primaryButton holds secondClickListener (id 2, saveResult). With no viewModel the
     * click is dropped.
     */
    override fun onClick(_sourceId: Int) {
        // Any source id other than 1 or 2 does nothing.
        if (_sourceId != 1) {
            if (_sourceId == 2) {
                val viewModel: KycConfirmationViewModel? = viewModel
                if (viewModel != null) {
                    // Uses setValue, which LiveData allows only on the main thread, where view
                    // clicks are delivered. Each click wraps a new OnceValue.
                    viewModel.saveResultLiveData.setValue(OnceValue(Unit))
                }
            }
        } else {
            val viewModel: KycConfirmationViewModel? = viewModel
            if (viewModel != null) {
                viewModel.onYesButtonClick()
            }
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock before touching any view. A change that arrives
     * while views are being updated then sets a fresh bit and triggers another pass instead of
     * being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Read once per pass. With a null viewModel, every LiveData below is null and the views
        // receive the defaults declared here.
        val viewModel: KycConfirmationViewModel? = viewModel
        var isSubmitting = false
        var isLoading = false
        var notLoading = false
        var firstName: String? = null
        var surname: String? = null
        var dateOfBirth: String? = null
        var country: Country? = null
        var nationality: Country? = null
        var secondNationality: Country? = null
        var isUsPerson = false
        var streetName: String? = null
        var streetNumber: String? = null
        var streetNumberAddition: String? = null
        var postCode: String? = null
        var city: String? = null
        var sourceOfFunds: String? = null
        var countryName: String? = null
        var nationalityName: String? = null
        var secondNationalityName: String? = null
        var hasSecondNationality = false
        var noteTextRes: Int? = null
        var isValidating = false
        var noSecondNationality = false
        var streetNumberAdditionEmpty = false
        var notValidating = false
        // 0x1f covers every bit. 0x19 is uiState 0x1 plus 0x8 and 0x10; 0x1a and 0x1c do the same
        // for isLoading and isSubmitting.
        if ((dirtyFlags and 0x1fL) != 0L) {
            // Example: after invalidateAll the flags are 0x10, so this block and both blocks below
            // run. A later uiState change alone gives 0x1, which matches 0x19 but not 0x1a or
            // 0x1c, so only uiState is re-read.
            if ((dirtyFlags and 0x19L) != 0L) {
                val uiStateLiveData = viewModel?.uiState
                // Registers the uiState LiveData under local id 0, matching the first case in
                // onFieldChange. This runs again on every matching pass with whatever LiveData the
                // viewModel holds then.
                updateLiveDataRegistration(0, uiStateLiveData)
                val uiState: KycConfirmationUIState? = uiStateLiveData?.value
                // Without a uiState every local keeps its default. Texts become null, while
                // streetNumberAdditionEmpty, noSecondNationality and notValidating all end up
                // true.
                var hasStreetNumberAddition = false
                if (uiState != null) {
                    countryName = uiState.countryLabel
                    nationalityName = uiState.nationalityLabel
                    surname = uiState.surname
                    hasStreetNumberAddition = uiState.hasStreetNumberAddition
                    noteTextRes = uiState.notUsLabelResId
                    streetNumberAddition = uiState.streetNumberAddition
                    hasSecondNationality = uiState.hasSecondNationality
                    secondNationality = uiState.secondNationality
                    firstName = uiState.name
                    secondNationalityName = uiState.secondNationalityLabel
                    streetName = uiState.streetName
                    nationality = uiState.nationality
                    dateOfBirth = uiState.dateOfBirth
                    city = uiState.city
                    streetNumber = uiState.streetNumber
                    isUsPerson = uiState.isUsPerson
                    sourceOfFunds = uiState.sourceOfFunds
                    country = uiState.country
                    isValidating = uiState.isValidating
                    postCode = uiState.postCode
                }
                streetNumberAdditionEmpty = !hasStreetNumberAddition
                noSecondNationality = !hasSecondNationality
                notValidating = !isValidating
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val isLoadingLiveData = viewModel?.isLoadingLiveData
                // Local id 1 here is the id onFieldChange routes to onChangeIsLoaded.
                updateLiveDataRegistration(1, isLoadingLiveData)
                // A missing LiveData or a null value unboxes to false, giving isLoading false and
                // notLoading true.
                isLoading = ViewDataBinding.safeUnbox(isLoadingLiveData?.value)
                // Always the inverse of isLoading; it drives progressBar below.
                notLoading = ViewDataBinding.safeUnbox(!isLoading)
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val isSubmittingLiveData = viewModel?.isSubmittingLiveData
                // Local id 2 here is the id onFieldChange routes to onChangeIsSubmitting.
                updateLiveDataRegistration(2, isSubmittingLiveData)
                isSubmitting = ViewDataBinding.safeUnbox(isSubmittingLiveData?.value)
            }
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            primaryButton.setOnClickListener(secondClickListener)
            secondaryButton.setOnClickListener(firstClickListener)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // Only secondaryButton gets a loading state; it follows isSubmitting and nothing else.
            SpinnerButtonBindingAdapters.setLoading(secondaryButton, isSubmitting)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // All text and flag setters in this block run together whenever uiState or a full
            // refresh is dirty. With no uiState, each text is set to null and each flag receives a
            // null Country.
            TextViewBindingAdapter.setText(titleView, city)
            RenravoBindingAdapters.setCountryFlag(iconView, country)
            TextViewBindingAdapter.setText(bodyView, countryName)
            TextViewBindingAdapter.setText(footerView, dateOfBirth)
            TextViewBindingAdapter.setText(captionView, firstName)
            RenravoBindingAdapters.setCountryFlag(statusIcon, nationality)
            TextViewBindingAdapter.setText(labelOne, nationalityName)
            // Uses INVISIBLE, so when hasSecondNationality is true the label is hidden but still
            // takes its space in the layout.
            labelThree.isInvisible = hasSecondNationality
            // Shows the string resource wrapped in quotes.
            if (noteTextRes != null) {
                // Reached only with a non-null resource id; when it is null, labelFour keeps
                // whatever text it already had.
                val localizedLabel = labelFour.context.getString(noteTextRes)
                labelFour.text = "\"" + localizedLabel + "\""
            }
            // Set to GONE for a US person, so the note then takes no space; the text above is
            // applied either way.
            labelFour.isGone = isUsPerson
            TextViewBindingAdapter.setText(labelFive, postCode)
            RenravoBindingAdapters.setCountryFlag(arrowIcon, secondNationality)
            // With no second nationality, arrowIcon, detailOne and detailTwo turn INVISIBLE
            // together and keep their space.
            arrowIcon.isInvisible = noSecondNationality
            detailOne.isInvisible = noSecondNationality
            TextViewBindingAdapter.setText(detailTwo, secondNationalityName)
            detailTwo.isInvisible = noSecondNationality
            TextViewBindingAdapter.setText(detailThree, sourceOfFunds)
            TextViewBindingAdapter.setText(detailFour, streetName)
            // detailFive and detailSix are set to GONE together when the state reports no
            // street-number addition.
            detailFive.isGone = streetNumberAdditionEmpty
            TextViewBindingAdapter.setText(detailSix, streetNumberAddition)
            detailSix.isGone = streetNumberAdditionEmpty
            TextViewBindingAdapter.setText(detailSeven, streetNumber)
            // contentGroup and cardView swap. While validating, contentGroup is GONE and cardView
            // is shown; otherwise it is the reverse, including the no-uiState case where
            // isValidating stays false.
            contentGroup.isGone = isValidating
            TextViewBindingAdapter.setText(footnoteView, surname)
            cardView.isGone = notValidating
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            // Example: when isLoading is true, scrollView is hidden, and because notLoading is
            // false, progressBar is shown. A null value gives the reverse.
            scrollView.isGone = isLoading
            progressBar.isGone = notLoading
        }
    }

    companion object {
        /**
         * Maps layout view ids to slots 26 to 51 of the bindings array. These numbers must match
         * the casts in the primary constructor, such as 26 for the Toolbar and 28 for a TextView.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 26)
            sViewsWithIds.put(R.id.validating_text_view, 27)
            sViewsWithIds.put(R.id.need_help_text_view, 28)
            sViewsWithIds.put(R.id.personal_info_header_text_view, 29)
            sViewsWithIds.put(R.id.first_name_label_text_view, 30)
            sViewsWithIds.put(R.id.surname_label_text_view, 31)
            sViewsWithIds.put(R.id.date_birth_label_text_view, 32)
            sViewsWithIds.put(R.id.country_nationality_header_text_view,
                33)
            sViewsWithIds.put(R.id.country_label_text_view, 34)
            sViewsWithIds.put(R.id.country_barrier, 35)
            sViewsWithIds.put(R.id.nationality_label_text_view, 36)
            sViewsWithIds.put(R.id.nationality_barrier, 37)
            sViewsWithIds.put(R.id.second_nationality_barrier, 38)
            sViewsWithIds.put(R.id.address_header_text_view, 39)
            sViewsWithIds.put(R.id.street_name_label_text_view, 40)
            sViewsWithIds.put(R.id.street_name_barrier, 41)
            sViewsWithIds.put(R.id.street_number_label_text_view, 42)
            sViewsWithIds.put(R.id.street_number_barrier, 43)
            sViewsWithIds.put(R.id.street_number_addition_barrier, 44)
            sViewsWithIds.put(R.id.post_code_label_text_view, 45)
            sViewsWithIds.put(R.id.post_code_barrier, 46)
            sViewsWithIds.put(R.id.city_label_text_view, 47)
            sViewsWithIds.put(R.id.city_barrier, 48)
            sViewsWithIds.put(R.id.source_of_funds_header_text_view, 49)
            sViewsWithIds.put(R.id.source_of_funds_barrier, 50)
            sViewsWithIds.put(R.id.info_correct_text_view, 51)
        }
    }
}
