/*
 * Defines three Leanplum variables under the PinCodeInformation copy keys, each with a null
 * default and wrapped in CrmVar.
 */
package app.onboarding3

import com.leanplum.Var

object PinCodeInformationCopy {
    val pinCodeInformationTitle = CrmVar(Var.define("App_Onboarding.Copy.PinCodeInformation.Title", null))
    val pinCodeInformationDescription = CrmVar(Var.define("App_Onboarding.Copy.PinCodeInformation.Description", null))
    val pinCodeInformationAction = CrmVar(Var.define("App_Onboarding.Copy.PinCodeInformation.Action", null))
}
