/*
 * Shows the pending-application information screen and may mark the session as waiting.
 * createViewBinder fills the title, description and button text from CRM copy, each paired with a
 * local string resource as its default, and adds a fixed illustration with chat support hidden.
 * Its button logs a tap event and broadcasts the end of onboarding. onCreate, after the base
 * setup, recolours the subtitle, reads a stored flag to decide whether to set the waiting state,
 * and logs the screen view.
 */
package com.tormetor.android.stocks.onboarding.pending

import android.content.Intent
import android.content.Context
import android.os.Bundle
import app.analytics.events.OnboardingApplicationComplete
import app.analytics.events.OnboardingApplicationCompleteContinueTapped
import app.onboarding3.PendingApplicationCopy
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector
import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder
import com.tormetor.android.stocks.user.core.UserSessionStorage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class ApplicationPendingActivity : AppropriatenessLandingInjector(2) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var crmManager: CrmEventListener

    override fun createViewBinder(): OnboardingInformationViewBinder {
        // The lambda is the action button handler: it records the tap event first and then
        // broadcasts that onboarding has finished.
        return OnboardingInformationViewBinder({
            analyticsManager.setScreenListener(OnboardingApplicationCompleteContinueTapped())
            sendFinishOnboardingBroadcast()
        }).apply {
            title = (
                unbox(
                    crmManager.toBoxedString(PendingApplicationCopy.pendingApplicationTitle, BoxedString.Simple(R.string.onboarding_pending_application_label_title))
                )
            )
            description = (
                unbox(
                    crmManager.toBoxedString(PendingApplicationCopy.pendingApplicationDescription, BoxedString.Simple(R.string.onboarding_pending_application_info_text))
                )
            )
            actionButtonTitle = (
                unbox(
                    crmManager.toBoxedString(PendingApplicationCopy.pendingApplicationAction, BoxedString.Simple(R.string.onboarding_pending_application_confirmation_button))
                )
            )
            icon = R.drawable.ic_illustrations_coffee_break
            isChatSupportVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subtitle colour is resolved from the current theme's textColorPrimary attribute
        // rather than a fixed colour value.
        viewBinding.subtitleText.setTextColor(
            ThemeAttributeResolver.resolveColor(
                android.R.attr.textColorPrimary,
                theme
            )
        )
        // Reads the flag directly from the session storage's shared preferences, defaulting to
        // false when the key is missing. The storage cast throws if the storage is not a
        // UserSessionStorage.
        val shouldShowInvitedUserFlow =
            ((userSession as com.tormetor.android.stocks.user.core.UserSession).storage as UserSessionStorage).sharedPreferences.getBoolean(
                HAS_FINISHED_ONBOARDING_KEY,
                false
            )
        // The waiting state is set only when the flag is false or absent; when it is true, the
        // session is left unchanged.
        if (!shouldShowInvitedUserFlow) (userSession as com.tormetor.android.stocks.user.core.UserSession).updateWaitingState(true)
        analyticsManager.setScreenListener(OnboardingApplicationComplete())
    }

    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, ApplicationPendingActivity::class.java)

        /**
         * Preference key read in onCreate; nothing in this class writes it.
         */
        private const val HAS_FINISHED_ONBOARDING_KEY = "has_finished_onboarding"
    }
}
