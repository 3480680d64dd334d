/*
 * Enumerates the primary-button variants for the landing screen, each tied to a string value of
 * the shared config variable crmVar.
 */
package com.tormetor.android.stocks.crm.enums

import app.onboarding3.CrmVar
import app.onboarding3.WelcomeConfigKeys

enum class LandingScreenPrimaryButtonTweaks(val varName: String) {
    Default("Default"),
    Large("large"),
    Wobble("wobble"),
    AnimatedArrow("animated-arrow");

    companion object {
        val crmVar: CrmVar<String> = WelcomeConfigKeys.primaryBtnTweaks
    }
}
