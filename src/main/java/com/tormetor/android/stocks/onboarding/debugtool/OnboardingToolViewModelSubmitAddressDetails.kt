/*
 * Runs the address details step for the given address inside runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address

internal suspend fun OnboardingToolViewModel.submitAddressDetails(address: Address) {
    runStep { addressDetailsStep(address) }
}
