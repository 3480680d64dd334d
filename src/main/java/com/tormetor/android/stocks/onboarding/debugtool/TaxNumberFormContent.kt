/*
 * Composable content that draws three text fields through formField, in a fixed order: tax number,
 * secondary domicile, secondary tax number. Each field gets its own MutableState<TextFieldValue>
 * and a fixed label.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

data class TaxNumberFormContent(
    private val taxNumberState: MutableState<TextFieldValue>,
    private val secondaryTaxNumberDomicileState: MutableState<TextFieldValue>,
    private val secondaryTaxNumberState: MutableState<TextFieldValue>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        formField(
            state = taxNumberState,
            label = "Tax Number",
        )
        formField(
            state = secondaryTaxNumberDomicileState,
            label = "Secondary Tax Number Domicile",
        )
        formField(
            state = secondaryTaxNumberState,
            label = "Secondary Tax Number",
        )
    }
}
