/*
 * Drives many unrelated targets from one observable-delegate class: each instance carries an
 * integer kind and an untyped target, and onChange picks a branch by kind and casts the target and
 * new value to the types that branch expects. Kinds 1 to 4 treat the value as an on/off flag and,
 * only when it flips, register or unregister socket handlers and then notify the target. Kinds 6
 * and 9 set another object's enabled flag from whether the value is non-null. Kinds 10, 11, 12 and
 * the fallback rebind or rebuild views. A kind paired with the wrong target or value type throws a
 * ClassCastException at the cast.
 */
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
import com.tormetor.android.stocks.features.all.common.inbox.InboxSubscriptionHelper
import com.tormetor.android.stocks.features.all.common.order.OrderChangeSubscriptionHelper
import com.tormetor.android.stocks.features.all.common.stock.SecurityMarketSubscriptionHelper
import com.tormetor.android.stocks.features.all.inbox.InboxDataController
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsDataController
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdModel
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView
import com.tormetor.android.stocks.ui.numberpad.KeypadView
import com.tormetor.android.stocks.ui.pin.PinView
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText
import socket.subscriptions.SocketSubscription

/**
 * Observable delegate whose reaction to a value change is selected by [kind].
 */
class ObservablePropertyBinder<T : Any?>(
    private val kind: Int,
    defaultValue: T,
    private val target: Any?
) : ObservableDelegate<T>(defaultValue) {

    /**
     * Runs on each change the delegate reports; kind alone selects the branch, and any kind not
     * listed falls through to the edit-text branch.
     */
    override fun onChange(oldValue: T, property: KProperty<*>, newValue: T) {
        when (kind) {
            1 -> {
                val isActive = newValue as Boolean
                // Both values are cast to Boolean, so a null flag throws here; the comparison
                // makes setting the same flag again a no-op, so repeated sets do not add handlers
                // twice.
                if (oldValue as Boolean != isActive) {
                    val t = target as SocketSubscription
                    if (isActive) {
                        // The two handlers are added together and removed together, so they stay
                        // in step with the flag.
                        t.webSocketController.addEventHandler(t.messageType, t.onConnectedListener)
                        t.webSocketController.addEventHandler(t.responseType, t.onDisconnectedListener)
                    } else {
                        t.webSocketController.removeEventHandler(t.onConnectedListener)
                        t.webSocketController.removeEventHandler(t.onDisconnectedListener)
                    }
                    val user = t.userSession.user
                    // The topic is subscribed only while the subscription is enabled and a user
                    // is present; otherwise subscriptions are updated with null.
                    if (isActive && user != null) {
                        // subscribe to the topic
                        t.socketClient?.subscribe("users." + "me" + ".onboarding")
                    } else {
                        // Also reached when enabled with no user, so the handlers stay registered
                        // while nothing is subscribed.
                        t.socketClient?.updateSubscriptions(null)
                    }
                }
            }
            2 -> {
                val isActive = newValue as Boolean
                if (oldValue as Boolean != isActive) {
                    val t = target as UserStatusSubscriptionHelper
                    if (isActive) {
                        t.socket.addEventHandler(AccountInfoMessage::class.java, t.dispatcher)
                    } else {
                        t.socket.removeEventHandler(t.dispatcher)
                    }
                    // Runs on both transitions, after the handler change, so the target sees the
                    // new registration state.
                    t.onUserStatusChanged()
                }
            }
            3 -> {
                val isActive = newValue as Boolean
                if (oldValue as Boolean != isActive) {
                    val t = target as InboxSubscriptionHelper
                    if (isActive) {
                        t.socket.addEventHandler(PayloadMessage::class.java, t.eventCallbackHandler)
                    } else {
                        t.socket.removeEventHandler(t.eventCallbackHandler)
                    }
                    // Runs after the handler is added or removed, on both transitions.
                    t.updateSubscription()
                }
            }
            4 -> {
                val isActive = newValue as Boolean
                if (oldValue as Boolean != isActive) {
                    val t = target as OrderChangeSubscriptionHelper
                    if (isActive) {
                        t.socket.addEventHandler(OrderUpdateMessage::class.java, t.orderChangeCallbackHandler)
                    } else {
                        t.socket.removeEventHandler(t.orderChangeCallbackHandler)
                    }
                    // Same order as kind 3: the handler change comes first, then the subscription
                    // update.
                    t.updateSubscription()
                }
            }
            // The market helper and the order-details source register their own handlers and subscriptions.
            5, 7 -> Unit
            6 -> {
                val binding = target as InboxDataController
                // Unlike kinds 1 to 4, this runs on every set, even when the value is unchanged.
                binding.inboxModel.isEnabled = newValue != null
            }
            9 -> {
                val binding = target as ProofOfIdModel
                // The subscription is enabled exactly while a non-null value is held.
                binding.orderSocketSubscription.isEnabled = newValue != null
            }
            10 -> {
                val binding = target as OnboardingStepProgressView
                // Flushes pending data binding before the step lines are rebuilt.
                binding.binding.executePendingBindings()
                (newValue as OnboardingProgressObservable?)?.let { observable ->
                    binding.removeAllViews()
                    for (position in 0..observable.numberOfSteps) {
                        val line = View(binding.context)
                        val primaryColor = if (position <= observable.activeSteps) {
                            resolveColor(android.R.attr.colorPrimary, line.context.theme)
                        } else {
                            resolveColor(R.attr.colorSecondary, line.context.theme)
                        }
                        line.setBackgroundColor(primaryColor)
                        val height = binding.context.resources.getDimensionPixelOffset(R.dimen.onboarding_progress_view_step_height)
                        // Zero width with weight 1 splits the row evenly among the lines.
                        val layoutParams = LinearLayout.LayoutParams(0, height).apply {
                            weight = 1f
                            // Every line but the last gets an end margin, so gaps appear only
                            // between lines.
                            if (position != observable.numberOfSteps) {
                                val margin: Int = binding.context.resources.getDimensionPixelOffset(R.dimen.margin_micro)
                                setMargins(0, 0, margin, 0)
                            }
                        }
                        binding.addView(line, layoutParams)
                    }
                }
                binding.isVisible = newValue != null
            }
            11 -> {
                val view = target as KeypadView
                // A null state clears the view model; the flush applies the new state at once.
                view.viewBinding.setViewModel(newValue as KeypadState?)
                view.viewBinding.executePendingBindings()
            }
            12 -> {
                val view = target as PinView
                view.binding.executePendingBindings()
                // Null input counts as empty, so every dot gets the background tint.
                val currentInput = newValue as String? ?: ""
                view.pinViews.forEachIndexed { index, imageView ->
                    val theme = view.context.theme
                    // The first currentInput.length dots get the on-background tint and the rest
                    // the background tint; for example input of length 2 with four dots fills dots
                    // 0 and 1, and input longer than the dot count fills all of them.
                    if (index < currentInput.length) {
                        imageView.imageTintList = ColorStateList.valueOf(resolveColor(R.attr.colorOnBackground, theme))
                    } else {
                        imageView.imageTintList = ColorStateList.valueOf(resolveColor(R.attr.colorBackground, theme))
                    }
                }
            }
            else -> {
                // Fallback for every unmatched kind, including 8.
                val view = target as ErrorEditText
                view.binding.setViewModel(newValue as EditTextBinding?)
                view.binding.executePendingBindings()
                if (newValue == null) {
                    // After a null model is bound, the label and filters keep their previous
                    // values.
                    return
                }

                val binding = view.binding
                binding.label.text = newValue?.validator?.message

                // A maxLength of 0 sets no filter and leaves the existing ones; any other value
                // replaces the field's whole filter array with one LengthFilter.
                if (newValue?.maxLength != 0) {
                    val filters = arrayOfNulls<InputFilter>(1)
                    filters[0] = InputFilter.LengthFilter(newValue!!.maxLength)
                    binding.editText.setFilters(filters)
                }
            }
        }
    }
}
