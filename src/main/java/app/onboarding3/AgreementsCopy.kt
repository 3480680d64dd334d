/*
 * Defines four Leanplum variables under the AgreementsV2 copy keys, each with a null default and
 * wrapped in CrmVar.
 */
package app.onboarding3

import com.leanplum.Var

object AgreementsCopy {
    val agreementsTitle = CrmVar(Var.define("App_Onboarding.Copy.AgreementsV2.Title", null))
    val agreementsDescription = CrmVar(Var.define("App_Onboarding.Copy.AgreementsV2.Description", null))
    val agreementsDisclaimer = CrmVar(Var.define("App_Onboarding.Copy.AgreementsV2.Disclaimer", null))
    val agreementsAction = CrmVar(Var.define("App_Onboarding.Copy.AgreementsV2.Action", null))
}
