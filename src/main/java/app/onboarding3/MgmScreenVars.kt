package app.onboarding3

import com.leanplum.Var

object MgmScreenVars {

    /**
     * defineAsset registers a file asset variable, unlike the plain define elsewhere.
     */
    val shareMessage = CrmVar(Var.defineAsset("App_Mgm.Screen.Share_Message", null as String?))
}
