/*
 * Defines one boolean Leanplum variable, false by default, wrapped in CrmVar.
 */
package app.onboarding3

import com.leanplum.Var

object ProgressSummaryFlag {
    val showProgressSummary = CrmVar(Var.define("App_Onboarding_ShowProgressSummary", false))
}
