/*
 * Callable that builds TaxNumberData from three text states and passes it to the callback's
 * submitTaxNumber. The text is read at call time, so each call sends whatever the fields hold at
 * that moment.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import strings.toTaxNumberValue

data class TaxNumberFormSubmit(
    private val stepSubmitter: OnboardingToolCallback,
    private val taxNumberState: MutableState<TextFieldValue>,
    private val secondaryTaxNumberDomicileState: MutableState<TextFieldValue>,
    private val secondaryTaxNumberState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        // A secondary tax number is only sent when both of its fields are filled in.
        val secondaryTaxNumber: SecondaryTaxNumber? =
            if (secondaryTaxNumberDomicileState.value.text.isNotEmpty() && secondaryTaxNumberState.value.text.isNotEmpty()) {
                SecondaryTaxNumber(
                    domicileCountry = secondaryTaxNumberDomicileState.value.text,
                    tin = secondaryTaxNumberState.value.text,
                )
            } else {
                null
            }
        stepSubmitter.submitTaxNumber(
            taxNumberData = TaxNumberData(
                taxNumber = taxNumberState.value.text.toTaxNumberValue(),
                secondaryTaxNumber = secondaryTaxNumber,
            ),
        )
    }
}
