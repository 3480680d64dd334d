/*
 * Keeps the intro fragment's continue button in step with its two check boxes by combining the
 * changed box's new state with the other box's current state.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.widget.CompoundButton

class CheckedChangeHandler(
    private val fragment: CryptoPropTestIntroFragment,
    private val type: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        // The button is enabled only while both check boxes are checked.
        when (type) {
            // Type 0 pairs the reported state with firstCheckBox; any other type, negative ones
            // included, pairs it with secondCheckBox.
            0 ->
                fragment.viewBinding.continueButton.isEnabled =
                    isChecked && fragment.viewBinding.firstCheckBox.isChecked

            else ->
                fragment.viewBinding.continueButton.isEnabled =
                    isChecked && fragment.viewBinding.secondCheckBox.isChecked
        }
    }
}
