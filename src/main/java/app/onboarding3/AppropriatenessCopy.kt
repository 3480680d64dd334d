/*
 * Defines three Leanplum variables under the AppropriatenessIntro copy keys, each with a null
 * default and wrapped in CrmVar.
 */
package app.onboarding3

import com.leanplum.Var

object AppropriatenessCopy {
    val appropriatenessTitle = CrmVar(Var.define("App_Onboarding.Copy.AppropriatenessIntro.Title", null))
    val appropriatenessDescription = CrmVar(Var.define("App_Onboarding.Copy.AppropriatenessIntro.Description", null))
    val appropriatenessAction = CrmVar(Var.define("App_Onboarding.Copy.AppropriatenessIntro.Action", null))
}
