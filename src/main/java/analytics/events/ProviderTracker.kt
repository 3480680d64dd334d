/*
 * Forwards analytics calls to one of two backends chosen at construction: Firebase Analytics when
 * built from a Context, Leanplum when built from a CommonHelpers. The kind field records that
 * choice, and each method branches on it, casting provider back to the matching type where it uses
 * it. Events, user ids and user type go to both backends. Screen views reach only Firebase and
 * consent reaches only Leanplum, while tracking and batch calls do nothing.
 */
package analytics.events

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.ValueEvent
import app.onboarding3.ComposeUtils
import app.util.CommonHelpers
import com.tormetor.android.stocks.analytics.models.AnalyticsUser
import com.google.firebase.analytics.FirebaseAnalytics
import com.leanplum.Leanplum

class ProviderTracker : AnalyticsListener {
    /**
     * 0 for Firebase, 1 for Leanplum; every value other than 0 takes the Leanplum branch.
     */
    private val kind: Int
    private val provider: Any

    constructor(context: Context) {
        this.kind = 0
        this.provider = FirebaseAnalytics.getInstance(context)
    }

    /**
     * Leanplum is reached through its static API, so this provider is only stored and cast.
     */
    constructor(provider: CommonHelpers) {
        this.kind = 1
        this.provider = provider
    }

    override fun setBatch(batch: ArrayList<*>) {}
    override fun setConfig(analyticsEvent: AnalyticsEvent) {
        when (this.kind) {
            0 -> {
                (provider as FirebaseAnalytics).logEvent(analyticsEvent.eventName, analyticsEvent.params)
            }
            else -> {
                val eventName = analyticsEvent.eventName
                val bundle = analyticsEvent.params
                if (bundle != null) {
                    // Only string, number and boolean values are forwarded
                    val props = bundle.keySet().mapNotNull { key ->
                        val value = bundle[key]
                        if (value is String || value is Number || value is Boolean) {
                            // For example, a bundle holding amount=5 and a list value yields a map
                            // with only amount=5.
                            key to bundle[key]
                        } else {
                            null
                        }
                    }.toMap()
                    Leanplum.track(eventName, props)
                } else {
                    // A null bundle sends the event name with no parameters.
                    Leanplum.track(eventName)
                }
            }
        }
    }

    override fun setPreferences(screen: ScreenEvent) {
        when (this.kind) {
            0 -> {
                val screenName = screen.name
                val screenParams = ComposeUtils.toBundle(
                    "screen_name" to screenName,
                    "screen_class" to screenName
                )
                // Merges the screen keys into the event's own bundle, changing that bundle and
                // overwriting any screen_name or screen_class already in it; without params, the
                // new two-key bundle is sent alone.
                val params = screen.params?.apply {
                    putAll(screenParams)
                } ?: screenParams
                (provider as FirebaseAnalytics).logEvent("screen_view", params)
            }
        }
    }

    override fun setConsent(value: ValueEvent) {
        when (this.kind) {
            0 -> {
                // not implemented
            }

            else -> {
                (provider as CommonHelpers)
                Leanplum.setUserAttributes(mapOf(value.name to value.value))
            }
        }
    }

    override fun setTracking(enabled: Boolean) {
    }

    override fun setUserId(userId: String) {
        when (this.kind) {
            0 -> {
                (provider as FirebaseAnalytics).setUserId(userId)
            }

            else -> {
                Leanplum.setUserId(userId)
            }
        }
    }

    override fun setUser(analyticsUser: AnalyticsUser) {
        when (this.kind) {
            0 -> {
                val value = analyticsUser.type
                (provider as FirebaseAnalytics).setUserProperty("user_type", value)
            }

            else -> {
                val value = analyticsUser.type
                (provider as CommonHelpers)
                Leanplum.setUserAttributes(mapOf("user_type" to value))
            }
        }
    }

    /**
     * Null for both backends.
     */
    override fun isEnabled(): Boolean? {
        return null
    }
}
