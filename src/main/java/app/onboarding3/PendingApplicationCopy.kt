/*
 * Defines three Leanplum variables under the PendingApplication copy keys, each with a null
 * default and wrapped in CrmVar.
 */
package app.onboarding3

import com.leanplum.Var

object PendingApplicationCopy {
    val pendingApplicationTitle = CrmVar(Var.define("App_Onboarding.Copy.PendingApplication.Title", null))
    val pendingApplicationDescription = CrmVar(Var.define("App_Onboarding.Copy.PendingApplication.Description", null))
    val pendingApplicationAction = CrmVar(Var.define("App_Onboarding.Copy.PendingApplication.Action", null))
}
