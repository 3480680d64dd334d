/*
 * Defines four Leanplum variables under the EmailConfirmation copy keys, each with a null default
 * and wrapped in CrmVar; first access to the object defines them all.
 */
package app.onboarding3

import com.leanplum.Var

object EmailConfirmationCopy {
    val emailConfirmationTitle = CrmVar(Var.define("App_Onboarding.Copy.EmailConfirmation.Title", null))
    val emailConfirmationDescription = CrmVar(Var.define("App_Onboarding.Copy.EmailConfirmation.Description", null))
    val emailConfirmationPrimaryAction = CrmVar(Var.define("App_Onboarding.Copy.EmailConfirmation.PrimaryAction", null))
    val emailConfirmationSecondaryAction = CrmVar(Var.define("App_Onboarding.Copy.EmailConfirmation.SecondaryAction", null))
}
