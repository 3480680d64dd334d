/*
 * Draws two labelled checkboxes bound to the caller's Boolean states. buxState backs the row
 * labelled "Acme Agreement" and aacbState backs the "AACB Agreement" row.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SignedAgreementsFormCheckboxes(
    private val buxState: MutableState<Boolean>,
    private val aacbState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        labelledCheckbox(
            label = "Acme Agreement",
            state = buxState
        )

        labelledCheckbox(
            label = "AACB Agreement",
            state = aacbState
        )
    }
}
