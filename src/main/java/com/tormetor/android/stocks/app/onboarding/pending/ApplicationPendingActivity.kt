/*
 * Shows the onboarding screen telling the user their application is pending. On creation it
 * records in the user session that onboarding is finished and logs a view event. createViewBinder
 * builds a ProofOfIdViewBinder wired to onActionButtonClick and fills its title, description and
 * button text; each is read from StepDescriptionEvent through leanplumManager.valueOrDefault, with
 * a bundled string resource as fallback. Tapping the button logs a click event and closes the
 * onboarding flow.
 */
package com.tormetor.android.stocks.app.onboarding.pending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.BoxedString
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.LeanplumManager
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import onboarding.BaseOnboardingActivity
import onboarding.OnboardingScreen
import com.tormetor.android.stocks.user.core.UserSession
import session.hasUserFinishedOnboarding
import text.unbox
import themes.getColor
import viewbinder.ProofOfIdViewBinder
import javax.inject.Inject

/**
 * Marks the activity as belonging to the onboarding screen set.
 */
@OnboardingScreen
class ApplicationPendingActivity : BaseOnboardingActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, since the screen needs no arguments.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, ApplicationPendingActivity::class.java)
    }

    /**
     * Read inside setupCopies during createViewBinder, so it must be injected before the base
     * class calls createViewBinder, or lateinit access throws.
     */
    @Inject lateinit var leanplumManager: LeanplumManager

    @Inject lateinit var analyticsManager: AnalyticsManager

    @Inject lateinit var userSession: UserSession

    /**
     * The base onCreate runs first, so viewBinding is available for the lines that follow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val registrationTv = viewBinding.tv_registered
        val theme = this.theme
        // The colour is resolved from the current theme's textColorPrimary attribute rather than a
        // fixed colour, so it follows the active theme.
        registrationTv.setTextColor(theme.getColor(R.attr.textColorPrimary))
        // The flag is written only while it is still false; on a revisit it is already true and
        // the session is left as it is.
        if (!userSession.hasUserFinishedOnboarding) {
            userSession.setUserFinishedOnboarding(true)
        }
        // The view event is sent on every onCreate, including one that recreates the activity.
        analyticsManager.sendEvent(AnalyticsEvents.PendingScreenViewed())
    }

    /**
     * The binder stores a reference to onActionButtonClick and calls it when its action button is
     * pressed.
     */
    override fun createViewBinder(): ProofOfIdViewBinder = ProofOfIdViewBinder(
        this::onActionButtonClick
    ).apply {
        setupCopies(this)
        setIcon(R.drawable.ic_illustrations_coffee_break)
        // The chat support entry is hidden on this screen.
        setChatSupportVisible(false)
    }

    override fun onActionButtonClick() {
        analyticsManager.sendEvent(AnalyticsEvents.PendingActionButtonClicked())
        // The click event is sent before the flow is closed, so it is logged even though the
        // screen goes away.
        closeOnboardingFlow()
    }

    private fun setupCopies(viewBinder: ProofOfIdViewBinder) {
        // with(leanplumManager) brings valueOrDefault into scope; inside apply, this is the
        // binder, so the activity is passed as this@ApplicationPendingActivity.
        with(leanplumManager) {
            viewBinder.apply {
                // If StepDescriptionEvent supplies no usable title, valueOrDefault falls back to
                // the bundled string, and unbox turns the chosen BoxedString into text using the
                // activity.
                setTitle(
                    unbox(
                        this@ApplicationPendingActivity,
                        valueOrDefault(
                            StepDescriptionEvent.getTitle(),
                            BoxedString.Simple(R.string.onboarding_pending_application_label_title)
                        )
                    )
                )
                // The description follows the same pattern as the title, with its own bundled
                // fallback string.
                setDescription(
                    unbox(
                        this@ApplicationPendingActivity,
                        valueOrDefault(
                            StepDescriptionEvent.getDescription(),
                            BoxedString.Simple(R.string.onboarding_pending_application_info_text)
                        )
                    )
                )
                // Same pattern for the action button label, which falls back to the bundled
                // confirmation string.
                setActionButtonTitle(
                    unbox(
                        this@ApplicationPendingActivity,
                        valueOrDefault(
                            StepDescriptionEvent.getAction(),
                            BoxedString.Simple(R.string.onboarding_pending_application_confirmation_button)
                        )
                    )
                )
            }
        }
    }
}
