/*
 * Pairs the current step's description with a guest-mode handler, which may be null.
 */
package com.tormetor.android.stocks.onboarding.step

import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription

data class CurrentStepConfiguration(
    val step: StepDescription<*, *>,
    val guestModeHandler: GuestModeHandler?
)
