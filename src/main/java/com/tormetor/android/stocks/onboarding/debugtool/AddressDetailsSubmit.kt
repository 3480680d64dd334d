/*
 * Builds an updated Address from the current text of eight field states and passes it to
 * submitAddressDetails. The states are read when invoked, not when constructed. It starts from the
 * original Address through copy, so any property not named here keeps its original value.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import extensions.nullify

private class AddressDetailsSubmit(
    private val stepSubmitter: OnboardingToolCallback,
    private val original: Address,
    private val buildingState: MutableState<TextFieldValue>,
    private val streetState: MutableState<TextFieldValue>,
    private val numberState: MutableState<TextFieldValue>,
    private val numberAdditionState: MutableState<TextFieldValue>,
    private val cityState: MutableState<TextFieldValue>,
    private val postalCodeState: MutableState<TextFieldValue>,
    private val provinceState: MutableState<TextFieldValue>,
    private val countyState: MutableState<TextFieldValue>,
) : () -> Unit {

    override fun invoke() {
        // Street, city and postalCode take the raw text. The other five fields pass through
        // nullify first, so only those five are converted before reaching the Address.
        val updatedAddress = original.copy(
            building = buildingState.value.text.nullify(),
            street = streetState.value.text,
            number = numberState.value.text.nullify(),
            numberAddition = numberAdditionState.value.text.nullify(),
            city = cityState.value.text,
            postalCode = postalCodeState.value.text,
            province = provinceState.value.text.nullify(),
            county = countyState.value.text.nullify(),
        )
        stepSubmitter.submitAddressDetails(updatedAddress)
    }
}
