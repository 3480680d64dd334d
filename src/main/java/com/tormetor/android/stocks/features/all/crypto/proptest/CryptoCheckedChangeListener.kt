/*
 * Routes checked-state changes to one of two hosts chosen by discriminator: a
 * CryptoAdditionalAgreementDialogFragment or a Chip.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

class CryptoCheckedChangeListener(
    val host: Any,
    val discriminator: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Any discriminator other than 0 takes the Chip branch, and a host of the wrong type makes
        // the cast throw ClassCastException.
        when (discriminator) {
            0 -> {
                val host = host as CryptoAdditionalAgreementDialogFragment
                // The confirm button stays enabled exactly while the button is checked.
                host.viewBinding.confirmButton.isEnabled = isChecked
            }
            else -> {
                val host = host as Chip
                host.i?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
