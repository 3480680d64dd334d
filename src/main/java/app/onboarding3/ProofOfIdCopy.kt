/*
 * Declares Leanplum variables for the proof-of-ID onboarding copy, each wrapped in CrmVar with a
 * null default: a title and description, plus one title each for passport, ID card and driver
 * licence.
 */
package app.onboarding3

import com.leanplum.Var

object ProofOfIdCopy {
    val title = CrmVar(
        Var.define(
            "App_Onboarding.Copy.ProofOfId.Title",
            null as String?
        )
    )
    val description = CrmVar(
        Var.define(
            "App_Onboarding.Copy.ProofOfId.Description",
            null as String?
        )
    )
    val passportTitle = CrmVar(
        Var.define(
            "App_Onboarding.Copy.ProofOfId.PassportTitle",
            null as String?
        )
    )
    val idCardTitle = CrmVar(
        Var.define(
            "App_Onboarding.Copy.ProofOfId.IdCardTitle",
            null as String?
        )
    )
    val driverLicenseTitle = CrmVar(
        Var.define(
            "App_Onboarding.Copy.ProofOfId.DriverLicenseTitle",
            null as String?
        )
    )
}
