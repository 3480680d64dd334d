/*
 * Defines two nullable Leanplum string variables for button titles; both are registered when the
 * object is first accessed.
 */
package app.onboarding3

import com.leanplum.Var

object MgmEntryPointVars {

    val portfolioButtonTitle = CrmVar(Var.define("App_Mgm.EntryPoint.PortfolioButton_Title", null as String?))
    val settingsButtonTitle = CrmVar(Var.define("App_Mgm.EntryPoint.SettingsButton_Title", null as String?))
}
