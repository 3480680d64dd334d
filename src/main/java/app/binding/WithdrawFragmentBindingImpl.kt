/*
 * Binds the withdraw screen's view model to an amount field, several labels, a keypad, a progress
 * bar and a submit button, and sends three clicks back to the view model. Five LiveData sources
 * are registered in slots 0 to 4. Each change arrives in onFieldChange, which sets the matching
 * dirty bit: 1, 2, 4, 8 or 16. executeBindings clears the flags under the lock, then re-reads and
 * re-registers only the sources whose bit is set and updates only the views that depend on them.
 * Bit 64, set by invalidateAll, makes every block run and also attaches the click listeners.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import app.callbacks.ClickCallbackListener
import app.listener.ClickCallback
import androidx.core.content.ContextCompat
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.account.BankAccountResponse
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.features.all.transfer.withdraw.BankAccountClick
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawIdleState
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawInputStateWithdrawValidity
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawInputStateLoaded
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModel
import com.tormetor.android.stocks.ui.numberpad.KeypadView
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.view.isGone
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class WithdrawFragmentBindingImpl private constructor(
    root: View,
    os: Array<Any?>,
) : WithdrawBindingBase(
    null,
    root,
    os[5] as TextInputEditText,
    os[4] as TextInputLayout,
    os[6] as TextView,
    os[3] as TextView,
    os[1] as TextView,
    os[10] as Toolbar,
    os[7] as MaterialButton,
    os[8] as KeypadView,
    os[2] as TextView,
), ClickCallbackListener {

    /**
     * Holds the pending changes. Bits 1 to 16 follow LiveData slots 0 to 4, and bit 64 means a
     * full rebind. All bits are set until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    val progressBar: ProgressBar

    val mCallback2: ClickCallback

    val mCallback3: ClickCallback

    val mCallback1: ClickCallback

    /**
     * Maps 13 view slots under root. sViewsWithIds supplies slots 10 to 12 for the toolbar and the
     * two guidelines.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds))

    init {
        // The guidelines are only cast into locals and are not kept in fields.
        val leftGuide: Guideline = os[11] as Guideline
        val rightGuide: Guideline = os[12] as Guideline
        amountInput.tag = null
        amountLayout.tag = null
        balanceLabel.tag = null
        feeLabel.tag = null
        limitLabel.tag = null
        (os[0] as ConstraintLayout).tag = null
        progressBar = os[9] as ProgressBar
        progressBar.tag = null
        submitButton.tag = null
        keypad.tag = null
        errorLabel.tag = null
        root.setTag(R.id.dataBinding, this)
        // Callback ids 1, 2 and 3 select the matching branches of onClick.
        mCallback2 = ClickCallback(2, 2, this)
        mCallback3 = ClickCallback(3, 2, this)
        mCallback1 = ClickCallback(1, 2, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only bit 64 is set. Every mask tested in executeBindings includes 64, so this
            // re-reads all sources and re-attaches the listeners.
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    public override fun onFieldChange(index: Int, observable: Any?, field: Int): Boolean {
        // index is the LiveData registration slot, and field 0 means that slot's value changed.
        // Any other field is ignored and returns false.
        when (index) {
            0 -> {
                var changed = false
                if (field == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            // Slots 1 to 4 hold showNext, stateSource, bankAccountButtonText and
            // hasMultipleBankAccounts, as registered in executeBindings. The helpers called here
            // set bits 2, 4, 8 and 16 respectively, and each bit reruns the block for that slot.
            1 -> return onChangeModelClickable(field)
            2 -> return onChangeModelEnabled(field)
            3 -> return onChangeModelState(field)
            4 -> return onChangeModelHasMultipleBankAccounts(field)
        }
        return false
    }

    fun onChangeModelClickable(field: Int): Boolean {
        if (field == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    fun onChangeModelEnabled(field: Int): Boolean {
        if (field == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    fun onChangeModelState(field: Int): Boolean {
        if (field == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    fun onChangeModelHasMultipleBankAccounts(field: Int): Boolean {
        if (field == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    override fun onClick(index: Int) {
        // Without a view model, every click is dropped.
        val model: WithdrawViewModel? = viewModel
        when (index) {
            1 -> {
                if (model != null) {
                    model.onInfoClick()
                }
            }

            2 -> {
                if (model != null) {
                    model.onBankAccountClick()
                }
            }

            3 -> {
                if (model != null) {
                    model.onShowWithdrawConfirmation()
                }
            }

            else -> {}
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model: WithdrawViewModel? = viewModel
        var inputText: String? = null
        var showNext = false
        var valid = false
        var notValid = false
        var hasBankAccounts = false
        var amountAvailableText: String? = null
        var validity: WithdrawInputStateWithdrawValidity? = null
        var hint: String? = null
        var errorText: BoxedString? = null
        var bankAccountButtonText: String? = null
        var hasMultipleBankAccounts = false
        // Each mask pairs one source bit with 64 and 32. For example, 97 = 64 + 32 + 1 for
        // inputText and 100 = 64 + 32 + 4 for stateSource, and 127 covers them all.
        if ((dirtyFlags and 127L) != 0L) {
            if ((dirtyFlags and 97L) != 0L) {
                val data = model?.inputText
                // Registration uses slot 0, which matches index 0 in onFieldChange.
                updateLiveDataRegistration(0, data)
                inputText = data?.value
            }
            if ((dirtyFlags and 98L) != 0L) {
                val data = model?.showNext
                updateLiveDataRegistration(1, data)
                showNext = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 100L) != 0L) {
                val data = model?.stateSource
                updateLiveDataRegistration(2, data)
                val value = data?.value
                var amount: String? = null
                var accountResponse: BankAccountResponse? = null
                if (value != null) {
                    amount = value.availableCash
                    errorText = value.invalidAmountBoxedString
                    // The state's isLoading becomes valid. When it is true, the form views below
                    // are hidden and the progress bar is shown, since notValid is its negation.
                    valid = value.isLoading
                    validity = value.validity
                    accountResponse = value.bankAccountResponse
                    hint = value.currencySymbol
                }
                // The string is built even when there is no state value, in which case the format
                // argument is null.
                amountAvailableText =
                    balanceLabel.resources.getString(R.string.withdraw_landing_amount_available, amount)
                notValid = !valid
                val accounts = accountResponse?.bankAccounts
                // True when the account list is null or non-empty. Only an existing empty list
                // gives false, which makes the submit button non-clickable.
                hasBankAccounts = !(accounts?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 104L) != 0L) {
                val data = model?.bankAccountButtonText
                updateLiveDataRegistration(3, data)
                bankAccountButtonText = data?.value
            }
            if ((dirtyFlags and 112L) != 0L) {
                val data = model?.hasMultipleBankAccounts
                updateLiveDataRegistration(4, data)
                hasMultipleBankAccounts = ViewDataBinding.safeUnbox(data?.value)
            }
        }
        if ((dirtyFlags and 100L) != 0L) {
            this.amountInput.hint = hint
            val layout = this.amountLayout
            // errorText is unboxed against the layout's context, and a null value clears the
            // error.
            layout.error = if (errorText != null) layout.context.unbox(errorText) else null
            this.amountLayout.isGone = valid
            TextViewBindingAdapter.setText(this.balanceLabel, amountAvailableText)
            val label = this.balanceLabel
            // INVALID uses the warning color and any other validity uses the theme's primary text
            // color. A null validity leaves the current color unchanged.
            if (validity != null) {
                val color = when (validity) {
                    WithdrawInputStateWithdrawValidity.INVALID -> {
                        val context = label.context
                        ContextCompat.getColor(context, R.color.warning)
                    }

                    else -> ThemeAttributeResolver.resolveColor(
                        android.R.attr.textColorPrimary,
                        label.context.theme,
                    )
                }
                label.setTextColor(color)
            }
            this.balanceLabel.isGone = valid
            this.feeLabel.isGone = valid
            this.progressBar.isGone = notValid
            this.submitButton.isClickable = hasBankAccounts
            this.submitButton.isGone = valid
            this.keypad.isGone = valid
            this.errorLabel.isGone = valid
        }
        if ((dirtyFlags and 97L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, inputText)
        }
        if ((dirtyFlags and 104L) != 0L) {
            // feeLabel shows the bank account button text and, through mCallback2, triggers
            // onBankAccountClick. It is clickable only when the model reports multiple accounts.
            TextViewBindingAdapter.setText(this.feeLabel, bankAccountButtonText)
        }
        if ((dirtyFlags and 112L) != 0L) {
            this.feeLabel.isClickable = hasMultipleBankAccounts
        }
        // Listeners are attached only on a full invalidation: limitLabel goes to onInfoClick and
        // the submit button to onShowWithdrawConfirmation.
        if ((dirtyFlags and 64L) != 0L) {
            this.feeLabel.setOnClickListener(this.mCallback2)
            this.limitLabel.setOnClickListener(this.mCallback1)
            this.submitButton.setOnClickListener(this.mCallback3)
        }
        if ((dirtyFlags and 98L) != 0L) {
            // The submit button's enabled state follows showNext. Its clickable state is separate
            // and follows the account list.
            this.submitButton.isEnabled = showNext
        }
    }

    companion object {

        /**
         * Maps the toolbar and guideline ids to slots 10, 11 and 12, so mapBindings fills those
         * slots.
         */
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().also { array: SparseIntArray ->
                array.put(R.id.toolbar, 10)
                array.put(R.id.leftGuide, 11)
                array.put(R.id.rightGuide, 12)
            }
    }
}
