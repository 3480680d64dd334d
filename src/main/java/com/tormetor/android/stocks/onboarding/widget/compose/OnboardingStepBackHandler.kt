/*
 * Connects the host activity's back dispatcher to the onboarding step state by registering a
 * StepBackCallback that reads currentStep when a press happens, so step changes need no new
 * registration.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import android.content.Context
import androidx.activity.addCallback
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration

// Forwards back presses of the hosting activity to onBackClick with the current step.
fun OnboardingStepBackHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    onBackClick: (CurrentStepConfiguration) -> Unit,
    currentStep: State<CurrentStepConfiguration?>
) {
    // With no host activity, nothing is registered and back presses keep their default handling;
    // the lifecycleOwner makes the callback active only while the owner is started and removes it
    // on destroy.
    context.findHostActivity()?.onBackPressedDispatcher?.addCallback(
        owner = lifecycleOwner,
        onBackPressed = StepBackCallback(onBackClick, currentStep)
    )
}
