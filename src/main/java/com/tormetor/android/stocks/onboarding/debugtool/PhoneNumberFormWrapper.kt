/*
 * Wraps PhoneNumberForm as a plain composable lambda. It keeps the ColumnScope the form runs in,
 * along with the loading flag and default number, all fixed at construction.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class PhoneNumberFormWrapper(
    private val scope: ColumnScope,
    private val stepSubmitter: OnboardingToolCallback,
    private val isLoading: Boolean,
    private val phoneNumber: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            // Uses with to make the stored scope the receiver on each composition.
            PhoneNumberForm(stepSubmitter = stepSubmitter, isLoading = isLoading, default = phoneNumber)
        }
    }
}
