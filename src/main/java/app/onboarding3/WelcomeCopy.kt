/*
 * Declares Leanplum variables for the welcome screen: a page duration defaulting to 8, plus the
 * first page's title, description and image, with the image registered through defineAsset.
 */
package app.onboarding3

import com.leanplum.Var

object WelcomeCopy {

    val pageDuration = CrmVar(Var.define("App_Onboarding.Welcome.PageDuration", 8))

    val page1Title =
        CrmVar(Var.define("App_Onboarding.Welcome.Page1.Title", null as String?))

    val page1Description =
        CrmVar(Var.define("App_Onboarding.Welcome.Page1.Description", null as String?))

    val page1Image =
        CrmVar(Var.defineAsset("App_Onboarding.Welcome.Page1.Image", null as String?))
}
