package app.onboarding3

import com.leanplum.Var

object MgmScreenVars {

    /**
     * Registered as a plain string variable with define, like the variables elsewhere.
     */
    val shareMessage = CrmVar(Var.define("App_Mgm.Screen.Share_Message", null as String?, "string"))
}
