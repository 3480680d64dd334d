/*
 * Registers welcome-screen Leanplum variables that are all marked deprecated, and most keep only
 * their registered names. As with any object, every Var.define here runs on first access.
 */
package app.onboarding3

import com.leanplum.Var

object WelcomeConfigKeys {
    @Deprecated("The Var is deprecated and does nothing")
    val headerTitle: String = Var.define<String?>("App_Welcome.Header_Copy", null).name()

    @Deprecated("The Var is deprecated and does nothing")
    val primaryBtnText: String = Var.define<String?>("App_Welcome.CTA_Copy", null).name()

    @Deprecated("The Var is deprecated and does nothing")
    val subTitle: String = Var.define<String?>("App_LandingScreen_Subtitle", null).name()

    /**
     * This is the only entry kept as a CrmVar rather than as a name string.
     */
    @Deprecated("The Var is deprecated and does nothing")
    val primaryBtnTweaks: StringCrmVar = CrmVar(Var.define("App_LandingScreen_PrimaryButton_Tweaks", "Default"))

    /**
     * The default is a Boolean, but the property stores only the variable's name as a String.
     */
    @Deprecated("The Var is deprecated and does nothing")
    val showCarousel: String = Var.define("App_LandingScreen_ShowCarousel", false).name()
}
