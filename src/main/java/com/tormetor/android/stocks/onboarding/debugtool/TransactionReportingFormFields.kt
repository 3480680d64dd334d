/*
 * Draws the editable inputs of the transaction reporting form: a text field for the identity
 * number and a radio group with one option per IdentityNumberType constant. Both inputs write into
 * MutableState objects passed in from outside, which is the same kind of state that
 * TransactionReportingFormSubmit reads. Any edit is therefore visible to the state's owner and
 * triggers recomposition.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType

class TransactionReportingFormFields(
    private val identityNumberState: MutableState<TextFieldValue>,
    private val identityNumberTypeState: MutableState<IdentityNumberType>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        formField(identityNumberState, "Identity Number")
        // selectableGroup gives the radio rows group semantics for accessibility services.
        Column(
            modifier = Modifier.selectableGroup(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Creates one row per enum constant, in declaration order.
            for (text in IdentityNumberType.values()) {
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    // A click stores this constant in the shared state. Selection is worked out by
                    // comparing each constant with that state, so exactly one button shows as
                    // selected.
                    RadioButton(
                        onClick = { identityNumberTypeState.value = text },
                        selected = identityNumberTypeState.value == text,
                        colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.g()),
                    )
                    // The leading spaces pad the label away from the button, and the enum name is
                    // shown as it is.
                    Text(
                        text = "   " + text.name,
                    )
                }
            }
        }
    }
}
