/*
 * Forwards analytics calls to every registered AnalyticsListener engine and writes a debug log for
 * most of them. Screen events, value attributes, general events and the tracking switch each map
 * to one listener method: setPreferences, setConsent, setConfig and setTracking. Email and
 * first-name attributes are also saved to the preference store before they are forwarded. Deep
 * links are matched against DeeplinkController paths and turned into events that go through
 * setScreenListener. Three collectors follow separate user-session flows, and each one hands this
 * manager to its own AnalyticsSyncCollector.
 */
package com.tormetor.android.stocks.analytics.manager

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.BankCallbackEvent
import app.analytics.events.DepositTikkieCompleted
import app.analytics.events.OnboardingAcceptSelfie
import app.analytics.events.ScreenEvent
import app.analytics.events.UserEmailAttribute
import app.analytics.events.UserFirstNameAttribute
import app.analytics.events.ValueEvent
import analytics.events.AnalyticsListener
import app.prefs.SharedPreferencesHolder
import com.tormetor.android.stocks.user.core.UserSession
import preferences.PreferenceStore
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController
import org.slf4j.LoggerFactory

class AnalyticsManagerImpl(
    internal val context: Context,
    internal val analyticsSettings: SharedPreferencesHolder,
    private val userSession: UserSession,
    private val userAttributeStore: PreferenceStore,
    internal val engines: Set<@JvmSuppressWildcards AnalyticsListener>,
    crmManager: CrmEventListener
) : AnalyticsManager {

    private val crmManager: CrmEventListener = crmManager

    companion object {
        /**
         * Internal, so other code in the module can log under the same logger name.
         */
        internal val LOGGER = LoggerFactory.getLogger("AnalyticsManager")
    }

    /**
     * Sets up Adjust, then waits for all three collectors (see init), each of which collects an
     * endless flow. So this call returns only on cancellation, and a failure in one collector
     * cancels the other two.
     */
    override suspend fun initialize() = init()

    // Each of these collects a never-ending user flow, so they only stop when cancelled.
    internal suspend fun trackUserData(): Nothing =
        userSession.loggedUserEvent.collect(AnalyticsSyncCollector(this, 0))

    /**
     * Each collector gets a different integer: 0 for logged-user events, 1 for user state and 2
     * for user responses.
     */
    internal suspend fun trackUserTypeUpdate(): Nothing =
        userSession.userState.collect(AnalyticsSyncCollector(this, 1))

    internal suspend fun trackUserUpdate(): Nothing =
        userSession.userResponse.collect(AnalyticsSyncCollector(this, 2))

    /**
     * The log line runs after dispatch, so if any engine throws, the engines after it and the log
     * are both skipped.
     */
    override fun setEventListener(screen: ScreenEvent) {
        engines.forEach { engine -> engine.setPreferences(screen) }
        LOGGER.debug("Sending screen: ${screen.name} with arguments: ${screen.params}")
    }

    // An engine that reports no state does not block tracking.
    override fun isTrackingEnabled(): Boolean = engines.all { engine -> engine.isEnabled() != false }

    /**
     * Only email and first-name attributes are persisted here; every other ValueEvent is just
     * forwarded.
     */
    override fun setUserPropertyListener(attribute: ValueEvent) {
        if (attribute is UserEmailAttribute) {
            userAttributeStore.saveString("key_user_email", attribute.email)
        } else if (attribute is UserFirstNameAttribute) {
            userAttributeStore.saveString("key_user_name", attribute.firstName)
        }
        engines.forEach { engine -> engine.setConsent(attribute) }
        LOGGER.debug("Sending user attribute: ${attribute.name} = ${attribute.value}")
    }

    /**
     * The flag is only forwarded to the engines; nothing in this class stores it.
     */
    override fun setTrackingEnabled(enabled: Boolean) {
        engines.forEach { engine -> engine.setTracking(enabled) }
    }

    override fun setScreenListener(analyticsEvent: AnalyticsEvent) {
        engines.forEach { engine -> engine.setConfig(analyticsEvent) }
        LOGGER.debug("Sending event: ${analyticsEvent.eventName} with arguments: ${analyticsEvent.params}")
    }

    override fun trackDeepLink(link: DeepLink) {
        // The path component is lowercased before comparison, so it matches only lowercase path
        // constants, and the first matching enum value wins.
        val deeplinkPath = DeeplinkController.DeeplinkPath.values().firstOrNull {
            it.path == link.getRelevantPathComponent()?.lowercase()
        }
        // If no path matches, control falls to the empty else branch and nothing is sent.
        when (deeplinkPath) {
            DeeplinkController.DeeplinkPath.TIKKIE -> {
                setScreenListener(DepositTikkieCompleted())
            }
            // If the component at link type 2 is null, the return leaves trackDeepLink and no
            // event is sent.
            DeeplinkController.DeeplinkPath.PRICE_ALERT -> setScreenListener(
                OnboardingAcceptSelfie(link.getPathComponentForLinkType(2) ?: return)
            )
            DeeplinkController.DeeplinkPath.YAPILY_DEPOSIT -> {
                // An event is sent only for the callback sub-path. For example, a callback link
                // with ?one-time-token=abc yields BankCallbackEvent(true), and one without the
                // parameter yields BankCallbackEvent(false).
                if (link.getPathComponentForLinkType(2) == DeeplinkController.YapilyPath.CALLBACK.path) {
                    val hasOneTimeToken = link.getQueryParameterValue("one-time-token") != null
                    setScreenListener(BankCallbackEvent(hasOneTimeToken))
                }
            }
            else -> {
            }
        }
    }
}
