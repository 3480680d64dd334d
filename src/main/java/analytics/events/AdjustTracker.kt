/*
 * Sends selected analytics events and user-stage changes to Adjust, each as an event token looked
 * up from a fixed table. Screen, consent and batch calls do nothing here. setUserId attaches the
 * user id as a session callback parameter and calls Adjust.sendFirstPackages once per instance.
 * setUser saves the user's stage in the preference store, so a deposited event is not sent again
 * once the saved stage is DEPOSITED.
 */
package analytics.events

import app.analytics.events.AbstractAnalyticsEvent
import app.analytics.events.AnalyticsEvent
import app.analytics.events.AnalyticsEventConfirmSuccess
import app.analytics.events.BankCallbackEvent
import app.analytics.events.CarouselListSeeAllTapEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.ValueEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.tormetor.android.stocks.analytics.models.AnalyticsUser
import logging.Logger
import app.logging.LoggerFactory
import preferences.PreferenceStore

class AdjustTracker(private val storage: PreferenceStore) : AnalyticsListener {

    companion object {
        /**
         * An event matches the entry whose class it is an instance of, so a subclass of a listed
         * event, such as one of the abstract base, sends that entry's token.
         */
        private val eventNames = hashMapOf(
            CarouselListSeeAllTapEvent::class to "ywhtu1",
            BankCallbackEvent::class to "r0cc4y",
            AnalyticsEventConfirmSuccess::class to "tywfdr",
            AbstractAnalyticsEvent::class to "av14wa"
        )
        private val userTypeNames = hashMapOf(
            AnalyticsUser.ONBOARDING to "22is62",
            AnalyticsUser.ONBOARDED to "xlli8v",
            AnalyticsUser.DEPOSITED to "hw4gp8"
        )
    }

    private val logger: Logger =
        LoggerFactory.getLogger(AdjustTracker::class.java.name)

    /**
     * Per instance and not persisted, so a newly created tracker calls sendFirstPackages again on
     * its first setUserId.
     */
    private var permissionGranted = false

    override fun setPreferences(screen: ScreenEvent) {}

    override fun setConsent(value: ValueEvent) {}

    override fun setTracking(enabled: Boolean) {
        logger.info("Setting Adjust tracking permission to: $enabled")
        Adjust.setEnabled(enabled)
    }

    override fun setConfig(analyticsEvent: AnalyticsEvent) {
        // Sends at most one event per call, for the first table entry whose class the event is an
        // instance of; an event that matches no entry sends nothing.
        eventNames.entries.firstOrNull { it.key.isInstance(analyticsEvent) }?.let {
            Adjust.trackEvent(AdjustEvent(it.value))
        }
    }

    override fun setBatch(batch: ArrayList<*>) {}

    override fun setUserId(userId: String) {
        Adjust.addSessionCallbackParameter("userId", userId)
        if (permissionGranted.not()) {
            Adjust.sendFirstPackages()
            permissionGranted = true
        }
    }

    override fun setUser(analyticsUser: AnalyticsUser) {
        if (analyticsUser in userTypeNames) {
            val eventName = userTypeNames.getValue(analyticsUser)
            // we only want the deposited event to be fired once if user.. like ever
            if (analyticsUser == AnalyticsUser.DEPOSITED) {
                // Reads the previously saved stage, falling back to GUEST when nothing is saved,
                // so the first deposit is sent. For example, a saved ONBOARDED followed by
                // DEPOSITED tracks the event and saves DEPOSITED, and a second DEPOSITED then
                // sends nothing.
                val user = storage.preferences.getString("analytics_user", "GUEST")?.let {
                    AnalyticsUser.valueOf(it)
                } ?: AnalyticsUser.GUEST
                if (user != AnalyticsUser.DEPOSITED) {
                    Adjust.trackEvent(AdjustEvent(eventName))
                }
            } else {
                Adjust.trackEvent(AdjustEvent(eventName))
            }
            // Saved only for the three listed stages; any other user, such as GUEST, is neither
            // tracked nor stored.
            storage.saveString("analytics_user", analyticsUser.name)
        }
    }

    override fun isEnabled(): Boolean =
        Adjust.isEnabled()
}
