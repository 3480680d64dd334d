/*
 * Lists the feedback variants shown on step completion, each matched by its varName; crmVar is
 * exposed to Java as a static field.
 */
package com.tormetor.android.stocks.crm.enums

import app.onboarding3.CrmVar
import app.onboarding3.StepCompletionState

enum class OnboardingStepCompletionState(val varName: String) {
    Default("default"),
    Animation("animation"),
    AnimationAndSound("animation-and-sound");

    companion object {
        @JvmField
        val crmVar: CrmVar<String> = StepCompletionState.stepCompletionState
    }
}
