/*
 * Binds a bank-transfer details screen to its view model. Four included rows show beneficiary,
 * IBAN, reference and BIC, a header shows summary texts from uiState, a footer shows
 * details.footer, and the loading LiveData toggles the progress bar and the content. LiveData and
 * row changes arrive in onFieldChange, which ORs one bit into mDirtyFlags, while invalidateAll
 * sets the full-bind bit 0x200 and requests a rebind. executeBindings takes and clears the flags
 * under the lock, reads only the LiveData whose bits are set, updates the views tied to those bits
 * and then flushes the rows. Row clicks come back through onClick, which asks the view model to
 * copy the clicked value.
 */
package app.binding

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferUiState
import com.tormetor.android.stocks.common.utils.extension.BoxedStringBindingAdapters
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.google.android.material.appbar.AppBarLayout
import app.callbacks.ClickCallbackListener
import app.listener.ClickCallback
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferState

/**
 * Bits of mDirtyFlags: 0x1 and 0x20 are loading (slots 0 and 5), 0x4 is uiState, 0x8 is details,
 * 0x2, 0x10, 0x40 and 0x80 are the beneficiary, reference, BIC and IBAN rows, and 0x200 is the
 * full bind.
 */
class BankTransferBindingImpl : BankTransferBinding, ClickCallbackListener {
    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll replaces it with 0x200
     * before the first bind; every later read and write happens inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val beneficiaryClickListener: ClickCallback

    @JvmField
    val bicClickListener: ClickCallback

    @JvmField
    val referenceClickListener: ClickCallback

    /**
     * Carries CALLBACK_2 and is attached to ibanRow, so its click copies details.iban.
     */
    @JvmField
    val remittanceClickListener: ClickCallback

    /**
     * mapBindings walks the inflated tree into a 19-slot array: slots 10-13 hold the included rows
     * declared in sIncludes and slots 14-18 the id-only views from sViewsWithIds; the private
     * constructor casts these slots into the superclass's typed fields.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 19, sIncludes, sViewsWithIds))

    private constructor(
        view: View,
        bindings: Array<Any?>,
    ) : super(
        null,
        view,
        bindings[15] as AppBarLayout,
        bindings[10] as TextTripleBinding,
        bindings[13] as TextTripleBinding,
        bindings[12] as TextTripleBinding,
        bindings[8] as TextView,
        bindings[7] as TextView,
        bindings[5] as TextView,
        bindings[2] as TextView,
        bindings[11] as TextTripleBinding,
        bindings[1] as ConstraintLayout,
        bindings[9] as ProgressBar,
        bindings[6] as TextView,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindings[17] as Toolbar,
        bindings[18] as View
    ) {
        // Links each included row binding to this one as its container; ibanRow is linked further
        // down with the same call.
        setContainedBinding(beneficiaryRow)
        setContainedBinding(bicRow)
        setContainedBinding(referenceRow)

        // Clears the view tags that mapBindings used to locate these views, now that the
        // references are held in fields.
        titleView.setTag(null)
        reasonTitle.setTag(null)
        amountTitle.setTag(null)
        footerText.setTag(null)
        setContainedBinding(ibanRow)
        contentView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        amountValue.setTag(null)
        subtitleView.setTag(null)
        reasonSubtitle.setTag(null)
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        view.setTag(R.id.dataBinding, this)

        // The four listeners are created once and reused; they are only attached to the rows in
        // the 0x200 block of executeBindings.
        beneficiaryClickListener = ClickCallback(CALLBACK_1, CALLBACK_TYPE_CLICK, this)
        bicClickListener = ClickCallback(CALLBACK_4, CALLBACK_TYPE_CLICK, this)
        referenceClickListener = ClickCallback(CALLBACK_3, CALLBACK_TYPE_CLICK, this)
        remittanceClickListener = ClickCallback(CALLBACK_2, CALLBACK_TYPE_CLICK, this)
        // Schedules the first full bind; without it the row labels and click listeners in the
        // 0x200 block would never be applied.
        invalidateAll()
    }

    /**
     * Returns false for every id, so no variable can be set through this generic entry point;
     * executeBindings reads the viewModel property instead.
     */
    override fun setVariable(variableId: Int, source: Any?): Boolean {
        return false
    }

    /**
     * Overwrites the flags instead of ORing them, which drops pending bits, but 0x200 is part of
     * every mask tested in executeBindings, so every view is rebound anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        beneficiaryRow.invalidateAll()
        ibanRow.invalidateAll()
        referenceRow.invalidateAll()
        bicRow.invalidateAll()
        requestRebind()
    }

    /**
     * Own flags are checked first under the lock, then each row in turn, so a change pending only
     * inside a row still reports true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (beneficiaryRow.hasPendingBindings()) {
            return true
        }
        if (ibanRow.hasPendingBindings()) {
            return true
        }
        if (referenceRow.hasPendingBindings()) {
            return true
        }
        if (bicRow.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Gives every row the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        beneficiaryRow.setLifecycleOwner(lifecycleOwner)
        ibanRow.setLifecycleOwner(lifecycleOwner)
        referenceRow.setLifecycleOwner(lifecycleOwner)
        bicRow.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * localFieldId is the observation slot and each slot maps to one dirty bit, for example slot 3
     * (details) sets 0x8. Only fieldId 0 marks anything, and unknown slots return false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }

            1 ->
                return onChangeBeneficiaryRow(fieldId)

            2 ->
                return onChangeViewModelUiState(fieldId)

            3 ->
                return onChangeViewModelDetails(fieldId)

            4 ->
                return onChangeReferenceRow(fieldId)

            5 ->
                return onChangeLoadingView(fieldId)

            6 ->
                return onChangeBicRow(fieldId)

            7 ->
                return onChangeIbanRow(fieldId)

            else -> return false
        }
    }

    /**
     * Sets 0x2. executeBindings has no block of its own for this bit: returning true only makes
     * the binding pending, and in the next pass the row is flushed by executeBindingsOn.
     */
    fun onChangeBeneficiaryRow(
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern as onChangeBeneficiaryRow, with bit 0x80 for ibanRow.
     */
    fun onChangeIbanRow(
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern, with bit 0x40 for bicRow.
     */
    fun onChangeBicRow(
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern, with bit 0x10 for referenceRow.
     */
    fun onChangeReferenceRow(
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 selects the uiState read and the six header views.
     */
    fun onChangeViewModelUiState(
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 comes from the second registration of loading (slot 5) and drives only contentView.
     */
    fun onChangeLoadingView(
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 selects the details read, the row titles, the BIC visibility and the footer.
     */
    fun onChangeViewModelDetails(
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Works in two phases: it first reads each LiveData whose bit is set into locals, then writes
     * the views for each bit. Clearing the flags inside the lock before reading means a change
     * arriving during the pass sets a fresh bit and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val viewModel = viewModel
        // These defaults are what the views receive when the view model or a LiveData value is
        // null. For example, null details leave viewModelDetailsBic null, so bicRow is hidden.
        var viewModelSummaryDataStatusDescription: BoxedString? = null
        var viewModelDetailsIban: String? = null
        var viewModelDetailsReference: String? = null
        var viewModelDetailsBic: String? = null
        var viewModelDetailsBeneficiary: String? = null
        var viewModelDetailsBicNull = false
        var viewModelDetailsFooter: BoxedString? = null
        var viewModelNotLoading = false
        var viewModelSummaryDataStatusTitleNull = false
        var viewModelLoadingGetValue = false
        var viewModelSummaryDataStatusDescriptionNull = false
        var viewModelSummaryDataAmountNull = false
        var viewModelSummaryDataStatusTitle: BoxedString? = null
        var viewModelSummaryDataAmount: BoxedString? = null
        var viewModelSummaryDataAmountTitleNull = false
        var viewModelSummaryDataAmountTitle: BoxedString? = null

        // 0x32d is the union of the four data masks below (0x301, 0x304, 0x308, 0x320), so when
        // only a row bit such as 0x2 is set, all LiveData reads are skipped.
        if (dirtyFlags and 0x32dL != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                val viewModelLoading = viewModel?.loading
                // Slots 0 and 5 both observe viewModel.loading. One change therefore sets 0x1,
                // which drives progressBar, and 0x20, which drives contentView.
                updateLiveDataRegistration(0, viewModelLoading)
                // safeUnbox maps a null Boolean to false, so with no view model or no value yet,
                // viewModelNotLoading is true and progressBar is gone.
                viewModelNotLoading = !safeUnbox(if (viewModelLoading != null) viewModelLoading.value as Boolean? else null)
            }
            if (dirtyFlags and 0x304L != 0L) {
                val viewModelUiState = viewModel?.uiState
                // Registering on every pass moves the observer to the current uiState LiveData, or
                // drops it when the view model is null.
                updateLiveDataRegistration(2, viewModelUiState)
                val viewModelSummaryData = if (viewModelUiState != null) viewModelUiState.value as BankTransferState? else null

                if (viewModelSummaryData != null) {
                    viewModelSummaryDataAmountTitle = null // the header has no title above the linked account
                    viewModelSummaryDataAmount = viewModelSummaryData.linkedBankAccount
                    viewModelSummaryDataStatusDescription = viewModelSummaryData.info
                    viewModelSummaryDataStatusTitle = viewModelSummaryData.headerTitle
                }
                // Each null flag later hides its view; with no state all four are true, so the
                // whole header collapses.
                viewModelSummaryDataAmountTitleNull = viewModelSummaryDataAmountTitle == null
                viewModelSummaryDataAmountNull = viewModelSummaryDataAmount == null
                viewModelSummaryDataStatusDescriptionNull = viewModelSummaryDataStatusDescription == null
                viewModelSummaryDataStatusTitleNull = viewModelSummaryDataStatusTitle == null
            }
            if (dirtyFlags and 0x308L != 0L) {
                val viewModelDetailsLiveData = viewModel?.details
                updateLiveDataRegistration(3, viewModelDetailsLiveData)
                val viewModelDetails = if (viewModelDetailsLiveData != null) viewModelDetailsLiveData.value as BankTransferUiState? else null

                if (viewModelDetails != null) {
                    viewModelDetailsIban = viewModelDetails.iban
                    viewModelDetailsReference = viewModelDetails.description
                    viewModelDetailsBic = viewModelDetails.bic
                    viewModelDetailsFooter = viewModelDetails.footer
                    viewModelDetailsBeneficiary = viewModelDetails.beneficiary
                }
                // Only BIC gets a null flag: the other row titles are set even when null, while a
                // null BIC hides bicRow entirely.
                viewModelDetailsBicNull = viewModelDetailsBic == null
            }
            if (dirtyFlags and 0x320L != 0L) {
                val viewModelLoading = viewModel?.loading
                updateLiveDataRegistration(5, viewModelLoading)
                // A null loading value unboxes to false, which leaves contentView visible.
                viewModelLoadingGetValue = safeUnbox(if (viewModelLoading != null) viewModelLoading.value as Boolean? else null)
            }
        }
        // 0x200 is only set by invalidateAll(): labels and click listeners are bound once.
        if (dirtyFlags and 0x200L != 0L) {
            // Subtitles are fixed string resources, so they are read from the root's resources
            // once per full bind rather than on every data change.
            beneficiaryRow.setOnClick(beneficiaryClickListener)
            beneficiaryRow.setSubtitle(
                root.getResources().getString(R.string.onboarding_deposit_bank_transfer_label_beneficiary)
            )
            bicRow.setOnClick(bicClickListener)
            bicRow.setSubtitle(
                root.getResources().getString(R.string.onboarding_deposit_bank_transfer_label_bic)
            )
            referenceRow.setOnClick(referenceClickListener)
            referenceRow.setSubtitle(
                root.getResources().getString(R.string.onboarding_deposit_bank_transfer_label_reference)
            )
            ibanRow.setOnClick(remittanceClickListener)
            ibanRow.setSubtitle(
                root.getResources().getString(R.string.onboarding_deposit_bank_transfer_label_iban)
            )
        }
        if (dirtyFlags and 0x308L != 0L) {
            beneficiaryRow.setTitle(viewModelDetailsBeneficiary)
            bicRow.root.isGone = viewModelDetailsBicNull
            bicRow.setTitle(viewModelDetailsBic)
            referenceRow.setTitle(viewModelDetailsReference)
            val footerView = footerText
            val footer = viewModelDetailsFooter
            // A null footer skips both branches, so footerText keeps whatever text it had before.
            if (footer != null) {
                // Requires at least two items: parts[0] and parts[1] are read without a size
                // check, and any further items are not shown. For items A and B the text becomes
                // "A B", and the span covers exactly A, because start is 0 and the span end is
                // taken before the space is appended.
                if (footer is BoxedString.Multiple) {
                    // The first part is highlighted, the second follows after a space.
                    val span = TextAppearanceSpan(footerView.getContext(), R.style.TextAppearance_MaisonDemi_Small)
                    val builder = SpannableStringBuilder()
                    val start = builder.length
                    val context: Context = footerView.getContext()
                    val parts = footer.items
                    builder.append(context.unbox(parts[0]))
                    builder.setSpan(span, start, builder.length, 17)
                    builder.append(" ")
                    val context1: Context = footerView.getContext()
                    builder.append(context1.unbox(parts[1]))
                    // SpannedString copies the builder into immutable text before it is handed to
                    // the view.
                    footerView.setText(SpannedString(builder))
                } else {
                    val context: Context = footerView.getContext()
                    // Any other BoxedString kind is resolved by unbox with no styling.
                    footerView.setText(context.unbox(footer))
                }
            }
            ibanRow.setTitle(viewModelDetailsIban)
        }
        if (dirtyFlags and 0x304L != 0L) {
            // titleView and subtitleView both show titleView, and reasonTitle and
            // reasonSubtitle both show statusDescription. Each view's flag is true when its value
            // is null.
            BoxedStringBindingAdapters.setText(titleView, viewModelSummaryDataStatusTitle)
            titleView.isGone = viewModelSummaryDataStatusTitleNull
            BoxedStringBindingAdapters.setText(reasonTitle, viewModelSummaryDataStatusDescription)
            reasonTitle.isGone = viewModelSummaryDataStatusDescriptionNull
            // The summary read only ever assigns null to the amount title, so amountTitle is
            // hidden whenever this block runs.
            BoxedStringBindingAdapters.setText(amountTitle, viewModelSummaryDataAmountTitle)
            amountTitle.isGone = viewModelSummaryDataAmountTitleNull
            BoxedStringBindingAdapters.setText(amountValue, viewModelSummaryDataAmount)
            amountValue.isGone = viewModelSummaryDataAmountNull
            BoxedStringBindingAdapters.setText(subtitleView, viewModelSummaryDataStatusTitle)
            subtitleView.isGone = viewModelSummaryDataStatusTitleNull
            BoxedStringBindingAdapters.setText(reasonSubtitle, viewModelSummaryDataStatusDescription)
            reasonSubtitle.isGone = viewModelSummaryDataStatusDescriptionNull
        }
        if (dirtyFlags and 0x320L != 0L) {
            // contentView gets the raw loading value through isInvisible, while progressBar gets its
            // inverse through isGone.
            contentView.isInvisible = viewModelLoadingGetValue
        }
        // Worked case: loading = true gives viewModelNotLoading false, so progressBar shows while
        // contentView is invisible; loading = false reverses both.
        if (dirtyFlags and 0x301L != 0L) {
            progressBar.isGone = viewModelNotLoading
        }
        // Rows are flushed last, after their titles, subtitles and listeners were set above, so
        // those values reach the row views in this same pass.
        executeBindingsOn(beneficiaryRow)
        executeBindingsOn(ibanRow)
        executeBindingsOn(referenceRow)
        executeBindingsOn(bicRow)
    }

    /**
     * Each case reads details.value at click time, not the last bound value. If the view model,
     * the LiveData or its value is null, nothing is copied.
     */
    override fun onClick(causeId: Int) {
        when (causeId) {
            CALLBACK_1 -> {
                val viewModel = viewModel

                if (viewModel != null) {
                    val viewModelDetails = viewModel.details

                    if (viewModelDetails != null) {
                        val viewModelDetailsBeneficiary = viewModelDetails.value as BankTransferUiState?

                        if (viewModelDetailsBeneficiary != null) {
                            viewModel.copyToClipboard(viewModelDetailsBeneficiary.beneficiary)
                        }
                    }
                }
                return
            }

            CALLBACK_2 -> {
                val viewModel2 = viewModel

                if (viewModel2 != null) {
                    val viewModelDetails = viewModel2.details

                    if (viewModelDetails != null) {
                        val viewModelDetailsIban = viewModelDetails.value as BankTransferUiState?

                        if (viewModelDetailsIban != null) {
                            viewModel2.copyToClipboard(viewModelDetailsIban.iban)
                        }
                    }
                }
                return
            }

            CALLBACK_3 -> {
                val viewModel3 = viewModel

                if (viewModel3 != null) {
                    val viewModelDetails = viewModel3.details

                    if (viewModelDetails != null) {
                        val viewModelDetailsReference = viewModelDetails.value as BankTransferUiState?

                        if (viewModelDetailsReference != null) {
                            viewModel3.copyToClipboard(viewModelDetailsReference.description)
                        }
                    }
                }
                return
            }

            CALLBACK_4 -> {
                val viewModel4 = viewModel

                if (viewModel4 != null) {
                    val viewModelDetails = viewModel4.details

                    if (viewModelDetails != null) {
                        val viewModelDetailsBic = viewModelDetails.value as BankTransferUiState?

                        if (viewModelDetailsBic != null) {
                            // A null BIC returns early, so no copy is requested; the other three
                            // cases pass their field as it is.
                            viewModel4.copyToClipboard(viewModelDetailsBic.bic ?: return)
                        }
                    }
                }
                return
            }

        }
    }

    companion object {
        private const val CALLBACK_3 = 3
        private const val CALLBACK_4 = 4

        /**
         * 19 matches the slot count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(19)

        private const val CALLBACK_2 = 2
        private const val CALLBACK_TYPE_CLICK = 2
        private const val CALLBACK_1 = 1

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The four rows are included inside the view at slot 1 (contentView) and occupy slots
            // 10-13, all inflated from the same row layout.
            sIncludes.setIncludes(
                1,
                arrayOf(
                    "layout_bank_transfer_info_row",
                    "layout_bank_transfer_info_row",
                    "layout_bank_transfer_info_row",
                    "layout_bank_transfer_info_row"
                ),
                intArrayOf(10, 11, 12, 13),
                intArrayOf(
                    R.layout.layout_bank_transfer_info_row,
                    R.layout.layout_bank_transfer_info_row,
                    R.layout.layout_bank_transfer_info_row,
                    R.layout.layout_bank_transfer_info_row
                )
            )
            // Views with ids but no expressions take slots 14-18, after the included rows.
            sViewsWithIds.put(R.id.scroll_view, 14)
            sViewsWithIds.put(R.id.appbar, 15)
            sViewsWithIds.put(R.id.collapsibleToolbar, 16)
            sViewsWithIds.put(R.id.toolbar, 17)
            sViewsWithIds.put(R.id.toolbar_shadow, 18)
        }
    }
}
