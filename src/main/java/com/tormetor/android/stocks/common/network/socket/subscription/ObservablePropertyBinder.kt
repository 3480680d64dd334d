package com.tormetor.android.stocks.common.network.socket.subscription

import app.socket.event.AccountInfoMessage
import android.content.res.ColorStateList
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import com.tormetor.android.stocks.features.all.renravo.resolveColor
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import com.tormetor.android.stocks.ui.numberpad.KeypadState
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder
import delegates.ObservableDelegate
import kotlin.reflect.KProperty
import app.socket.messages.FeedEvent
import app.socket.messages.PriceEvent
import app.orders.update.OrderUpdateMessage
import app.socket.messages2.PayloadMessage

/**
 * Observable delegate whose reaction to a value change is selected by [kind].
 */
class ObservablePropertyBinder<T : Any?>(
    private val kind: Int,
    defaultValue: T,
    private val target: Any?
) : ObservableDelegate<T>(defaultValue) {

    /**
     * Each kind expects its own target and value type, so a mismatched pairing throws
     * ClassCastException at the cast.
     */
    override fun onChange(oldValue: T, property: KProperty<*>, newValue: T) {
        when (kind) {
            2 -> {
                val isActive = newValue as Boolean
                if (oldValue as Boolean != isActive) {
                    val t = target as UserStatusSubscriptionHelper
                    if (isActive) {
                        t.socket.addEventHandler(AccountInfoMessage::class.java, t.dispatcher)
                    } else {
                        t.socket.removeEventHandler(t.dispatcher)
                    }
                    t.onUserStatusChanged()
                }
            }
            // Kinds whose targets are out of the build (ObservablePropertyBinderPending.kt) end here.
            else -> throw IllegalStateException("binder kind $kind is not in the build")
        }
    }
}
