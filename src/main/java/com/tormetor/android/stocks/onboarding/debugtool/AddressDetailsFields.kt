/*
 * Renders the address step's eight text inputs as one composable. Each FormField is bound to a
 * MutableState that the caller supplies. AddressDetailsSubmit takes the same eight kinds of state
 * and reads their text on submit. When both are built from the same state objects, what is typed
 * here is what gets copied into the Address.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class AddressDetailsFields(
        private val buildingState: MutableState<TextFieldValue>,
        private val streetState: MutableState<TextFieldValue>,
        private val numberState: MutableState<TextFieldValue>,
        private val numberAdditionState: MutableState<TextFieldValue>,
        private val cityState: MutableState<TextFieldValue>,
        private val postalCodeState: MutableState<TextFieldValue>,
        private val provinceState: MutableState<TextFieldValue>,
        private val countyState: MutableState<TextFieldValue>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Fields are emitted in this call order, so reordering these lines reorders the form.
        FormField(state = buildingState, label = "Building")
        FormField(state = streetState, label = "Street")
        FormField(
            state = numberState,
            label = "Number"
        )
        FormField(
            state = numberAdditionState,
            label = "Number Addition",
        )
        FormField(state = cityState, label = "City")
        FormField(state = postalCodeState, label = "Postal Code")
        FormField(state = provinceState, label = "Province")
        FormField(state = countyState, label = "County")
    }
}
