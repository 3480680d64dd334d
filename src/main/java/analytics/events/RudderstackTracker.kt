package analytics.events

import android.os.Bundle
import androidx.camera.camera2.internal.h_2
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.TransactionHistoryRequestedEvent
import app.analytics.events.ValueEvent
import com.tormetor.android.stocks.analytics.models.AnalyticsUser
import com.tormetor.android.stocks.features.all.product.analytics
import com.google.android.gms.internal.mlkit_vision_barcode.e7_2
import com.google.android.gms.internal.mlkit_vision_barcode.i6_2
import com.rudderstack.android.sdk.core.c0_2
import com.rudderstack.android.sdk.core.k_2
import com.rudderstack.android.sdk.core.p_2
import com.rudderstack.android.sdk.core.x_2
import messages.MessageBuilder
import storage.PreferenceManager

class RudderstackTracker(private val rudderClient: k_2) : AnalyticsListener {
    companion object {
        /** Copies the bundle into properties, lowercasing keys and string values. */
        fun lowercaseParams(bundle: Bundle): x_2 {
            val properties = x_2()
            // If copying fails partway, the error is reported and the keys copied so far are still
            // returned.
            runCatching {
                bundle.keySet().forEach { key ->
                    val value = bundle.get(key)
                    // For example, "Screen"="Home" becomes "screen"="home"; non-string values keep
                    // their case and type.
                    properties.a.put(key.lowercase(), value.let {
                        if (it is String) it.lowercase() else it
                    })
                }
            }.onFailure {
                i6_2.e().a(it)
            }
            return properties
        }
    }

    override fun setTracking(enabled: Boolean) {
        val optOutStatus = !enabled
        // When k_2.c is null nothing is stored; the call only logs and returns.
        if (k_2.c != null) {
            // Call optOut api
            PreferenceManager.preferences.edit().putBoolean("rl_opt_status", optOutStatus).apply()
            // Opt-out is the inverse of enabled, and the timestamp goes into the opt-out or opt-in
            // key to match.
            if (optOutStatus) {
                PreferenceManager.preferences.edit()
                    .putLong("rl_opt_out_time", System.currentTimeMillis())
                    .apply()
            } else {
                PreferenceManager.preferences.edit()
                    .putLong("rl_opt_in_time", System.currentTimeMillis())
                    .apply()
            }
            e7_2.c("optOut() flag is set to $optOutStatus")
        } else {
            e7_2.b("SDK is not initialised. Hence aborting optOut API call")
        }
    }

    override fun setConfig(analyticsEvent: AnalyticsEvent) {
        val properties = analyticsEvent.params?.let {
            lowercaseParams(it)
        }
        // Lowercased, so names that differ only in case arrive as one event.
        val name = analyticsEvent.eventName.lowercase()
        val request = MessageBuilder(2).apply {
            eventName = name
            eventProperties = properties
        }
        val message = request.build().apply {
            l("track")
        }
        k_2.a(message)
        // Only for transaction history requests, an extra submit runs when k_2.b() is false and
        // k_2.c is set; any exception there is dropped.
        if (analyticsEvent is TransactionHistoryRequestedEvent) {
            runCatching {
                if (k_2.b().not() && k_2.c != null) {
                    rudderClient.a.submit(h_2(3))
                }
            }
        }
    }

    override fun setBatch(batch: ArrayList<*>) {
        val batchTrackMessage = c0_2()
        batchTrackMessage.b(batch)
        k_2.c(batchTrackMessage)
    }

    override fun setPreferences(screen: ScreenEvent) {
        val eventName = screen.name.lowercase()
        val screenParams = screen.params?.let {
            lowercaseParams(it)
        } ?: x_2()
        // Written after the copy, so a "name" or "Name" key in the screen params is replaced by
        // the lowercased screen name.
        screenParams.a.put("name", eventName)
        val request = MessageBuilder(2)
            .apply {
                this.eventName = eventName
                eventProperties = screenParams
            }
        val message = request.build().apply {
            l("screen")
        }
        k_2.a(message)
    }

    override fun setConsent(value: ValueEvent) {
        // not implemented
    }

    override fun setUserId(userId: String) {
        k_2.c(c0_2(userId, 0))
    }

    override fun setUser(analyticsUser: AnalyticsUser) {
        // not implemented
    }

    override fun isEnabled(): Boolean? {
        // Null when k_2.b() is true or anything here throws; otherwise the e() value of the
        // config, or of a new p_2 when analytics is null.
        return kotlin.runCatching {
            (if (k_2.b()) {
                null
            } else {
                analytics.let { config ->
                    if (config == null) p_2() else config.a()
                }
            })?.e()
        }.getOrNull()
    }
}
