/*
 * Defines nullable Leanplum string variables for a screen: header title and subtitle, description,
 * three item titles, and an action label with its deeplink. Every default is null, so unset values
 * can be detected.
 */
package app.onboarding3

import com.leanplum.Var

object MgmScreen2Vars {
    val headerTitle = CrmVar(Var.define("App_Mgm.Screen2.HeaderTitle", null as String?))
    val headerSubtitle = CrmVar(Var.define("App_Mgm.Screen2.HeaderSubtitle", null as String?))
    val description = CrmVar(Var.define("App_Mgm.Screen2.Description", null as String?))
    val item1Title = CrmVar(Var.define("App_Mgm.Screen2.Item1Title", null as String?))
    val item2Title = CrmVar(Var.define("App_Mgm.Screen2.Item2Title", null as String?))
    val item3Title = CrmVar(Var.define("App_Mgm.Screen2.Item3Title", null as String?))
    val action = CrmVar(Var.define("App_Mgm.Screen2.Action", null as String?))
    /**
     * Kept next to action, the label it is shown with.
     */
    val actionDeeplink = CrmVar(Var.define("App_Mgm.Screen2.ActionDeeplink", null as String?))
}
