/*
 * Defines three Leanplum variables under the EmailSubmission copy keys, each null by default and
 * wrapped in CrmVar.
 */
package app.onboarding3

import com.leanplum.Var

object EmailSubmissionCopy {
    val emailSubmissionTitle = CrmVar(Var.define("App_Onboarding.Copy.EmailSubmission.Title", null))
    val emailSubmissionDescription = CrmVar(Var.define("App_Onboarding.Copy.EmailSubmission.Description", null))
    val emailSubmissionAction = CrmVar(Var.define("App_Onboarding.Copy.EmailSubmission.Action", null))
}
