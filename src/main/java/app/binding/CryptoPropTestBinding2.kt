/*
 * Binds a three-question yes/no form to CryptoPropTestViewModel in both directions. A radio group
 * change reaches onSelectionChanged, which copies the current CryptoPropTestState with one answer
 * changed and writes it to mutableState. The state LiveData, registered in executeBindings under
 * local field id 0, reports back through onFieldChange, which sets dirty bit 0x1 so a rebind
 * follows. executeBindings checks the radio button for each answer and enables the spinner button
 * only when all three answers are non-null. Listeners are attached only on a pass that follows
 * invalidateAll, so init builds the callbacks before calling it.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.callbacks.ClickCallbackListener
import app.callbacks.RadioGroupSelectionAdapter
import app.callbacks.SelectionListener
import app.listener.ClickCallback
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestState
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton

/**
 * Indices 0 to 4 of the mapped array are the root layout, the three radio groups and the spinner,
 * and the superclass receives indices 1 to 4; indices 5 to 16 are found through sViewsWithIds.
 */
class CryptoPropTestBinding2 private constructor(root: View, components: Array<out Any?>) : CryptoPropTestBinding(null, root, components[4] as SpinnerButton, components[1] as RadioGroup, components[2] as RadioGroup, components[3] as RadioGroup), ClickCallbackListener, SelectionListener {
    // Dirty bits: 0x1 state, 0x4 initial bind.
    var mDirtyFlags: Long = -1
    /**
     * Built in init with source id 3, which onSelectionChanged handles as question 3. Like the
     * other callbacks, it is attached only on a pass with bit 0x4 set.
     */
    val mCallback3: RadioGroupSelectionAdapter
    val mCallback1: RadioGroupSelectionAdapter
    /**
     * Set as the spinner's click listener; onClick ignores the source id.
     */
    val mCallback4: ClickCallback
    val mCallback2: RadioGroupSelectionAdapter

    /**
     * Maps 17 views. The bound views come from tags in the layout, and the rest come from the ids
     * in sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 17, null, sViewsWithIds))

    /**
     * Every variable id is rejected, so nothing here sets the viewModel that the other methods
     * read.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * Stays true while any bit is pending, including the 0x4 bit left by invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the pending bits with 0x4 rather than adding it. The next pass then reads state,
     * because 0x4 is inside the 0x7 mask, and it also reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the state LiveData, is watched. A change with fieldId 0 sets bit 0x1 and
     * returns true; any other pair returns false and leaves the flags untouched.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Does nothing when no view model is set.
     */
    override fun onClick(sourceId: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.goToNextStep()
        }
    }

    /**
     * The yes id gives true, the no id gives false, and any other id, such as -1 when a group is
     * cleared, gives null. For example, checking question2_no with state {true, null, null} writes
     * {true, false, null}. If state holds null, null is written; a sourceId outside 1 to 3 does
     * nothing.
     */
    override fun onSelectionChanged(sourceId: Int, checkedId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val mutableStateValue = viewModel.mutableState
                    val viewModelState = viewModel.state
                    if (checkedId == R.id.question1_yes) {
                        val viewModelStateValue = viewModelState.value
                        mutableStateValue.setValue(if (viewModelStateValue != null) viewModelStateValue.copy(cryptoDefinitionAware = true) else null)
                    } else if (checkedId == R.id.question1_no) {
                        val viewModelStateValue = viewModelState.value
                        mutableStateValue.setValue(if (viewModelStateValue != null) viewModelStateValue.copy(cryptoDefinitionAware = false) else null)
                    } else {
                        val viewModelStateValue = viewModelState.value
                        mutableStateValue.setValue(if (viewModelStateValue != null) viewModelStateValue.copy(cryptoDefinitionAware = null) else null)
                    }
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val mutableStateValue = viewModel.mutableState
                    val viewModelState = viewModel.state
                    if (checkedId == R.id.question2_yes) {
                        val viewModelStateValue = viewModelState.value
                        mutableStateValue.setValue(if (viewModelStateValue != null) viewModelStateValue.copy(cryptoVolatilityAware = true) else null)
                    } else if (checkedId == R.id.question2_no) {
                        val viewModelStateValue = viewModelState.value
                        mutableStateValue.setValue(if (viewModelStateValue != null) viewModelStateValue.copy(cryptoVolatilityAware = false) else null)
                    } else {
                        val viewModelStateValue = viewModelState.value
                        mutableStateValue.setValue(if (viewModelStateValue != null) viewModelStateValue.copy(cryptoVolatilityAware = null) else null)
                    }
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val mutableStateValue = viewModel.mutableState
                    val viewModelState = viewModel.state
                    if (checkedId == R.id.question3_yes) {
                        val viewModelStateValue = viewModelState.value
                        mutableStateValue.setValue(if (viewModelStateValue != null) viewModelStateValue.copy(cryptoLackOfRegulationAware = true) else null)
                    } else if (checkedId == R.id.question3_no) {
                        val viewModelStateValue = viewModelState.value
                        mutableStateValue.setValue(if (viewModelStateValue != null) viewModelStateValue.copy(cryptoLackOfRegulationAware = false) else null)
                    } else {
                        val viewModelStateValue = viewModelState.value
                        mutableStateValue.setValue(if (viewModelStateValue != null) viewModelStateValue.copy(cryptoLackOfRegulationAware = null) else null)
                    }
                }
            }
        }
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass.
     */
    override fun executeBindings() {
        var Value: CryptoPropTestState?
        var viewModelStateGetValue: LiveData<CryptoPropTestState>? = null
        var radioGroup1CheckId: Int
        var radioGroup2CheckedRadioButtonId: Int
        var radioGroup3CheckedRadioButtonId: Int
        var viewModelStateGetValueCryptoDefinitionAware: Boolean? = null
        var newFlags: Long
        var viewModelStateGetValueCryptoVolatilityAware: Boolean? = null
        var viewModelStateGetValueCryptoLackOfRegulationAware: Boolean? = null
        var allQuestionsAnswered = false
        synchronized(this) {
            newFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: CryptoPropTestViewModel? = this.viewModel
        // 0x7 covers the state bit 0x1 and the initial bit 0x4, so state is read both after a
        // change and on the first pass.
        val stateFlags = newFlags and 0x7L
        if (stateFlags != 0L) {
            if (viewModel != null) {
                viewModelStateGetValue = viewModel.state
            }
            // The state LiveData is registered under id 0, the id onFieldChange listens for.
            updateLiveDataRegistration(0, viewModelStateGetValue)
            Value = if (viewModelStateGetValue != null) viewModelStateGetValue.value else null
            if (Value != null) {
                viewModelStateGetValueCryptoDefinitionAware = Value.cryptoDefinitionAware
                viewModelStateGetValueCryptoVolatilityAware = Value.cryptoVolatilityAware
                viewModelStateGetValueCryptoLackOfRegulationAware = Value.cryptoLackOfRegulationAware
                // A null state, or any null answer, leaves allQuestionsAnswered false and the
                // spinner disabled.
                if (viewModelStateGetValueCryptoDefinitionAware != null && viewModelStateGetValueCryptoVolatilityAware != null && viewModelStateGetValueCryptoLackOfRegulationAware != null) {
                    allQuestionsAnswered = true
                }
            }
            // true maps to the yes button, false to the no button and null to 0. For example,
            // state {true, null, false} gives question1_yes, 0 and question3_no.
            radioGroup1CheckId = if (viewModelStateGetValueCryptoDefinitionAware != null) if (viewModelStateGetValueCryptoDefinitionAware) R.id.question1_yes else R.id.question1_no else 0
            radioGroup2CheckedRadioButtonId = if (viewModelStateGetValueCryptoVolatilityAware != null) if (viewModelStateGetValueCryptoVolatilityAware) R.id.question2_yes else R.id.question2_no else 0
            radioGroup3CheckedRadioButtonId = if (viewModelStateGetValueCryptoLackOfRegulationAware != null) if (viewModelStateGetValueCryptoLackOfRegulationAware) R.id.question3_yes else R.id.question3_no else 0
        } else {
            radioGroup3CheckedRadioButtonId = 0
            radioGroup1CheckId = 0
            radioGroup2CheckedRadioButtonId = 0
        }
        if (stateFlags != 0L) {
            spinner.setEnabled(allQuestionsAnswered)
            // Once listeners are attached, check fires onSelectionChanged, which writes state
            // again. Comparing first keeps an unchanged answer from echoing back.
            if (radioGroup1CheckId != radioGroup1.getCheckedRadioButtonId()) {
                radioGroup1.check(radioGroup1CheckId)
            }
            if (radioGroup2CheckedRadioButtonId != radioGroup2.getCheckedRadioButtonId()) {
                radioGroup2.check(radioGroup2CheckedRadioButtonId)
            }
            if (radioGroup3CheckedRadioButtonId != radioGroup3.getCheckedRadioButtonId()) {
                radioGroup3.check(radioGroup3CheckedRadioButtonId)
            }
        }
        // Listeners are attached after the groups are checked, so restoring the answers on the
        // first pass does not call onSelectionChanged.
        if ((newFlags and 0x4L != 0L)) {
            spinner.setOnClickListener(mCallback4)
            radioGroup1.setOnCheckedChangeListener(mCallback1)
            radioGroup2.setOnCheckedChangeListener(mCallback2)
            radioGroup3.setOnCheckedChangeListener(mCallback3)
        }
    }

    companion object {
        /**
         * Maps view ids to indices 5 to 16 of the mapped array. These views are located but not
         * passed to the superclass.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.no_label, 6)
            sViewsWithIds.put(R.id.yes_label, 7)
            sViewsWithIds.put(R.id.question1, 8)
            sViewsWithIds.put(R.id.question1_no, 9)
            sViewsWithIds.put(R.id.question1_yes, 10)
            sViewsWithIds.put(R.id.question2, 11)
            sViewsWithIds.put(R.id.question2_no, 12)
            sViewsWithIds.put(R.id.question2_yes, 13)
            sViewsWithIds.put(R.id.question3, 14)
            sViewsWithIds.put(R.id.question3_no, 15)
            sViewsWithIds.put(R.id.question3_yes, 16)
        }
    }

    init {
        // Clears the binding tags on the mapped views, then tags the root with this binding.
        spinner.setTag(null)
        (components[0] as ConstraintLayout).setTag(null)
        radioGroup1.setTag(null)
        radioGroup2.setTag(null)
        radioGroup3.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Source ids 1 to 3 match the branches of onSelectionChanged.
        mCallback3 = RadioGroupSelectionAdapter(this, 3)
        mCallback1 = RadioGroupSelectionAdapter(this, 1)
        mCallback4 = ClickCallback(4, 2, this)
        mCallback2 = RadioGroupSelectionAdapter(this, 2)
        // Called last, so the pass it requests can attach the callbacks assigned above.
        invalidateAll()
    }
}
