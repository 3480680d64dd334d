/*
 * Binds a recurring-deposit reminder setup screen to one DepositState LiveData. The bound views
 * are the amount input with its error and currency prefix or suffix, the day text, the submit
 * button, the helper text, a description card and a loading bar. A state change arrives in
 * onFieldChange as slot 0 and sets bit 0x1, while invalidateAll sets the full-bind bit 0x4 and
 * requests a rebind. executeBindings clears the flags under the lock, registers the state
 * LiveData, derives every display value from the current state and writes them. On the full bind
 * it also attaches two click listeners, whose clicks return through onClick to the view model.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderResponse
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.model.RecurringDepositAction
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.view.isGone
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.callbacks.ClickCallbackListener
import app.deposit.events.DepositState
import app.ui.inputfilter.OnceValue
import app.listener.ClickCallback

class ReminderSetupBindingImpl :
    ReminderSetupBinding,
    ClickCallbackListener {
    /**
     * The initial -1 is replaced by 0x4 in the constructor's invalidateAll; every later access
     * happens inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val DayInputClickListener: ClickCallback

    @JvmField
    val frequencyClickListener: ClickCallback

    /**
     * No included layouts, so null is passed for them. The 20-slot array holds the bound views
     * first and the id-only views in slots 9-19.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 20, null, sViewsWithIds))

    private constructor(
        view: View,
        bindings: Array<Any?>,
    ) : super(
        null,
        view,
        bindings[5] as TextInputEditText,
        bindings[19] as ImageView,
        bindings[4] as TextInputLayout,
        bindings[8] as SpinnerButton,
        bindings[3] as AutoCompleteTextView,
        bindings[2] as TextView,
        bindings[7] as TextView,
        bindings[6] as MaterialCardView,
        bindings[1] as ProgressBar,
        bindings[9] as Toolbar
    ) {
        daysOfMonthInput.setTag(null)
        inputLayout.setTag(null)
        submitButton.setTag(null)
        frequencyInput.setTag(null)
        helperText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        description.setTag(null)
        card.setTag(null)
        loadingBar.setTag(null)
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        view.setTag(R.id.dataBinding, this)

        DayInputClickListener = ClickCallback(CALLBACK_2, CALLBACK_TYPE_CLICK, this)
        frequencyClickListener = ClickCallback(CALLBACK_1, CALLBACK_TYPE_CLICK, this)
        // Schedules the first full bind, which is also the only pass that attaches the click
        // listeners.
        invalidateAll()
    }

    /**
     * Returns false for every id, so no variable can be set this way; executeBindings reads the
     * viewModel property directly.
     */
    override fun setVariable(variableId: Int, source: Any?): Boolean {
        return false
    }

    /**
     * Overwrites any pending bits with 0x4; since the data mask 0x7 includes 0x4, every view is
     * still rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only slot 0, the state LiveData, is observed; any other slot or a non-zero fieldId is
     * ignored and returns false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Both data branches test the same mask 0x7, so each pass reads the state and writes every
     * data-bound view together; only attaching the listeners depends on 0x4 alone.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var viewModelState: DepositState? = null
        var viewModelStateSubmitting = false
        var viewModelStateAmountText: String? = null
        var viewModelStateError: Int? = null
        var viewModelStateLoading = false
        var viewModelStateButtonEnabled = false
        var viewModelStateButtonText = 0
        var viewModelStateDayText: String? = null
        var viewModelStateDescription: String? = null
        var isDescriptionEmpty = false
        var frequencyHidden = false
        var progressHidden = false

        // Bits 0x1 (state changed) and 0x2 (view model set) share the state bindings; 0x4 is the initial full bind.
        if (dirtyFlags and 0x7L != 0L) {
            val viewModelStateLiveData = viewModel?.state
            updateLiveDataRegistration(0, viewModelStateLiveData)

            if (viewModelStateLiveData != null) {
                viewModelState = viewModelStateLiveData.value
            }

            // Because these locals default to null or false, a missing view model or state leaves
            // the amount empty, clears the error, leaves the button disabled and visible with its
            // text unchanged, hides the loading bar, sets the day text to "0" and hides the helper
            // text and card.
            var day: Int? = null
            var buttonText: Int? = null
            var reminderResponse: DepositReminderResponse? = null
            var loading = false
            if (viewModelState != null) {
                viewModelStateSubmitting = viewModelState.isLoading
                day = viewModelState.day
                buttonText = viewModelState.buttonText
                viewModelStateAmountText = viewModelState.amount
                viewModelStateError = viewModelState.invalidAmount
                reminderResponse = viewModelState.response
                viewModelStateLoading = viewModelState.isLoading
                viewModelStateButtonEnabled = viewModelState.isConfirmEnabled
                loading = viewModelState.isLoading
            }

            // safeUnbox turns a null day into 0, so day 15 becomes "15" and a missing day becomes
            // "0".
            val dayValue = safeUnbox(day)
            // A null buttonText unboxes to 0, which the write phase treats as leaving the button
            // text unchanged.
            viewModelStateButtonText = safeUnbox(buttonText)
            progressHidden = !loading
            val details = reminderResponse?.depositReminderConfiguration
            viewModelStateDayText = dayValue.toString()
            var active = false
            if (details != null) {
                viewModelStateDescription = details.message
                active = details.enabled
            }
            // TextUtils.isEmpty treats both null and "" as empty, so the card hides in either
            // case.
            isDescriptionEmpty = TextUtils.isEmpty(viewModelStateDescription)
            // The flag for helperText is true unless a reminder with details exists and is
            // active. A null reminder or null details count as inactive.
            frequencyHidden = !active
        }

        if (dirtyFlags and 0x7L != 0L) {
            TextViewBindingAdapter.setText(daysOfMonthInput, viewModelStateAmountText)
            val error = viewModelStateError
            // invalidAmount is a string resource id resolved with the layout's context; null
            // clears the error.
            inputLayout.setError(if (error != null) inputLayout.getContext().getString(error) else null)

            // When this is null, as with no state, neither prefix nor suffix is changed, so the
            // previous ones stay.
            val isCurrencyPrefix: Boolean? = viewModelState?.isCurrencyAtStart

            if (isCurrencyPrefix == true) {
                inputLayout.setPrefixText(viewModelState?.amountSymbol)
                inputLayout.setSuffixText(null)
            }
            else if (isCurrencyPrefix == false) {
                inputLayout.setPrefixText(null)
                inputLayout.setSuffixText(viewModelState?.amountSymbol)
            }

            submitButton.setEnabled(viewModelStateButtonEnabled)
            // 0 stands for no resource, so setText(Int) is skipped instead of being called with
            // it.
            if (viewModelStateButtonText != 0) submitButton.setText(viewModelStateButtonText)
            // Both values come from isLoading, so while loading the button is hidden and also put
            // into its loading mode.
            submitButton.isGone = viewModelStateLoading
            SpinnerButtonBindingAdapters.setLoading(submitButton, viewModelStateSubmitting)
            // Passing false to AutoCompleteTextView.setText replaces the text without filtering,
            // so no suggestion dropdown opens.
            frequencyInput.setText(viewModelStateDayText, false)
            helperText.isGone = frequencyHidden
            TextViewBindingAdapter.setText(description, viewModelStateDescription)
            card.isGone = isDescriptionEmpty
            loadingBar.isGone = progressHidden
        }

        if (dirtyFlags and 0x4L != 0L) {
            // Listeners are attached only on the full bind (bit 0x4). submitButton clicks arrive
            // as CALLBACK_2 and call emitReminderAction; helperText clicks arrive as
            // CALLBACK_1 and post DELETE.
            submitButton.setOnClickListener(DayInputClickListener)
            helperText.setOnClickListener(frequencyClickListener)
        }
    }

    /**
     * Clicks are ignored while no view model is set, and any cause id other than the two constants
     * does nothing.
     */
    override fun onClick(causeId: Int) {
        if (causeId == CALLBACK_1) {
            val viewModel = this.viewModel

            if (viewModel != null) {
                viewModel.mutableActionEvent.setValue(OnceValue(RecurringDepositAction.DELETE))
            }
        }
        else if (causeId == CALLBACK_2) {
            val viewModel = this.viewModel

            if (viewModel != null) {
                viewModel.emitReminderAction()
            }
        }
    }

    companion object {
        private const val CALLBACK_2 = 2
        private const val CALLBACK_TYPE_CLICK = 2
        private const val CALLBACK_1 = 1

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps the id-only views to slots 9-19; slot 9 (toolbar) and slot 19 (amount icon) are the
         * ones cast in the private constructor.
         */
        init {
            sViewsWithIds.put(R.id.toolbar, 9)
            sViewsWithIds.put(R.id.start_guide, 10)
            sViewsWithIds.put(R.id.end_guide, 11)
            sViewsWithIds.put(R.id.phone_animation, 12)
            sViewsWithIds.put(R.id.title, 13)
            sViewsWithIds.put(R.id.description, 14)
            sViewsWithIds.put(R.id.every, 15)
            sViewsWithIds.put(R.id.day_input, 16)
            sViewsWithIds.put(R.id.separator, 17)
            sViewsWithIds.put(R.id.amount_title, 18)
            sViewsWithIds.put(R.id.amount_icon, 19)
        }
    }
}
