/*
 * Declares Leanplum string variables, each wrapped in CrmVar with a null default, for the tracking
 * screen's title and description and for two actions, each action with its own colour value.
 */
package app.onboarding3

import com.leanplum.Var

object TrackingCopy {
    val title =
        CrmVar(Var.define("App_Onboarding.Copy.Tracking.Title", null as String?))
    val description =
        CrmVar(Var.define("App_Onboarding.Copy.Tracking.Description", null as String?))
    val primaryAction =
        CrmVar(Var.define("App_Onboarding.Copy.Tracking.PrimaryAction", null as String?))
    val primaryColor =
        CrmVar(Var.define("App_Onboarding.Copy.Tracking.PrimaryColor", null as String?))
    val secondaryAction =
        CrmVar(Var.define("App_Onboarding.Copy.Tracking.SecondaryAction", null as String?))
    val secondaryColor =
        CrmVar(Var.define("App_Onboarding.Copy.Tracking.SecondaryColor", null as String?))
}
