/*
 * Maps analytics calls onto a RudderStack client: events become track calls, screens become screen
 * calls, and user ids and experiment batches become identify calls. Event and screen names are
 * lowercased, and parameter keys and string values are lowercased through lowercaseParams before
 * sending. Tracking permission is sent as an opt-out flag, while consent and user type send
 * nothing.
 */
package analytics.events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.TransactionHistoryRequestedEvent
import app.analytics.events.ValueEvent
import com.tormetor.android.stocks.analytics.models.AnalyticsUser
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderTraits
import app.logging.LoggerFactory

class RudderstackTracker(private val rudderClient: RudderClient) : AnalyticsListener {
    companion object {
        private val logger = LoggerFactory.getLogger(RudderstackTracker::class.java.name)

        /** Copies the bundle into properties, lowercasing keys and string values. */
        fun lowercaseParams(bundle: Bundle): RudderProperty {
            val properties = RudderProperty()
            // A failure part way through is logged, and the properties copied so far are still
            // returned. For example, Screen=Home, Count=3 becomes screen=home, count=3; keys that
            // differ only in case map to the same lowercased key.
            runCatching {
                bundle.keySet().forEach { key ->
                    val value = bundle.get(key)
                    properties.put(key.lowercase(), value.let {
                        if (it is String) it.lowercase() else it
                    })
                }
            }.onFailure {
                logger.error("Copying event parameters failed", it)
            }
            return properties
        }
    }

    override fun setTracking(enabled: Boolean) {
        val optOutStatus = !enabled
        // Opt-out is the inverse of enabled.
        rudderClient.optOut(optOutStatus)
        logger.debug("optOut() flag is set to $optOutStatus")
    }

    override fun setConfig(analyticsEvent: AnalyticsEvent) {
        val properties = analyticsEvent.params?.let {
            lowercaseParams(it)
        }
        val name = analyticsEvent.eventName.lowercase()
        // Properties are null when the event has no params.
        rudderClient.track(name, properties)
        // Transaction history requests are sent out at once unless the user opted out; any
        // exception there is dropped.
        if (analyticsEvent is TransactionHistoryRequestedEvent) {
            runCatching {
                if (rudderClient.isOptedOut.not()) {
                    rudderClient.flush()
                }
            }
        }
    }

    override fun setBatch(batch: ArrayList<*>) {
        // The whole batch list goes out as one experiments trait.
        rudderClient.identify(RudderTraits().put("experiments", batch))
    }

    override fun setPreferences(screen: ScreenEvent) {
        val eventName = screen.name.lowercase()
        val screenParams = screen.params?.let {
            lowercaseParams(it)
        } ?: RudderProperty()
        // Put after the copy, so it replaces any name key from the screen's own params.
        screenParams.put("name", eventName)
        rudderClient.screen(eventName, screenParams)
    }

    override fun setConsent(value: ValueEvent) {
        // not implemented
    }

    override fun setUserId(userId: String) {
        rudderClient.identify(userId)
    }

    override fun setUser(analyticsUser: AnalyticsUser) {
        // not implemented
    }

    override fun isEnabled(): Boolean? {
        // Null while the user has opted out (it does not block tracking); true otherwise.
        return kotlin.runCatching {
            // An exception while reading the opt-out state also yields null.
            if (rudderClient.isOptedOut) null else true
        }.getOrNull()
    }
}
