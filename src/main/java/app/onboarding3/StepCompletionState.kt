/*
 * Holds one Leanplum string variable, wrapped in CrmVar, for the onboarding step-completion state,
 * defaulting to "default".
 */
package app.onboarding3

import com.leanplum.Var

object StepCompletionState {
    val stepCompletionState =
        CrmVar(Var.define("App_Onboarding_StepCompletion_State", "default"))
}
