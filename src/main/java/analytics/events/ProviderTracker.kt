package analytics.events

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.ValueEvent
import app.onboarding3.ComposeUtils
import app.util.CommonHelpers
import com.tormetor.android.stocks.analytics.models.AnalyticsUser
import com.google.android.gms.internal.measurement.q0_2
import com.google.android.gms.internal.measurement.t0_2
import com.google.android.gms.internal.measurement.w0_2
import com.google.android.gms.internal.mlkit_vision_barcode.m8_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.leanplum.Leanplum

/**
 * kind 0 sends to Firebase Analytics and kind 1 to Leanplum; the constructor fixes it for the
 * instance's lifetime.
 */
class ProviderTracker : AnalyticsListener {
    private val kind: Int
    private val provider: Any

    constructor(context: Context) {
        this.kind = 0
        this.provider = FirebaseAnalytics.getInstance(context)
    }

    constructor(provider: CommonHelpers) {
        this.kind = 1
        this.provider = provider
    }

    override fun setBatch(batch: ArrayList<*>) {}
    override fun setConfig(analyticsEvent: AnalyticsEvent) {
        when (this.kind) {
            0 -> {
                val client = (provider as FirebaseAnalytics).a_3
                client.b(w0_2(client, null, analyticsEvent.eventName, analyticsEvent.params, false))
            }
            else -> {
                val eventName = analyticsEvent.eventName
                val bundle = analyticsEvent.params
                if (bundle != null) {
                    // Only string, number and boolean values are forwarded
                    val props = bundle.keySet().mapNotNull { key ->
                        val value = bundle[key]
                        if (value is String || value is Number || value is Boolean) {
                            key to bundle[key]
                        } else {
                            null
                        }
                    }.toMap()
                    Leanplum.track(eventName, props)
                } else {
                    // A null bundle tracks the event name with no properties.
                    Leanplum.track(eventName)
                }
            }
        }
    }

    override fun setPreferences(screen: ScreenEvent) {
        // Only kind 0 reports screens; a Leanplum instance ignores them.
        when (this.kind) {
            0 -> {
                val screenName = screen.name
                val screenParams = ComposeUtils.toBundle(
                    "screen_name" to screenName,
                    "screen_class" to screenName
                )
                // The caller's bundle is changed in place, and screen_name and screen_class
                // overwrite any same keys it already held.
                val params = screen.params?.apply {
                    putAll(screenParams)
                } ?: screenParams
                val client = (provider as FirebaseAnalytics).a_3
                client.b(w0_2(client, null, "screen_view", params, false))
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
                Leanplum.setUserAttributes(m8_2.g(value.attributeName to value.attributeValue))
            }
        }
    }

    /**
     * Neither provider reacts to tracking changes here.
     */
    override fun setTracking(enabled: Boolean) {
    }

    override fun setUserId(userId: String) {
        when (this.kind) {
            0 -> {
                val client = (provider as FirebaseAnalytics).a_3
                client.b(q0_2(client, userId, 0))
            }

            else -> {
                Leanplum.setUserId(userId)
            }
        }
    }

    override fun setUser(analyticsUser: AnalyticsUser) {
        when (this.kind) {
            0 -> {
                // Both kinds send the user's type under the same "user_type" attribute.
                val value = analyticsUser.type
                val client = (provider as FirebaseAnalytics).a_3
                client.b(t0_2(client, null, "user_type", value, false))
            }

            else -> {
                val value = analyticsUser.type
                (provider as CommonHelpers)
                Leanplum.setUserAttributes(m8_2.g("user_type" to value))
            }
        }
    }

    /**
     * Null for both kinds, since this tracker reports no enabled state.
     */
    override fun isEnabled(): Boolean? {
        return null
    }
}
