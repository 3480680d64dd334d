/*
 * Shows the confirmation screen after an order is placed. It reads the order, security, tag, fee
 * and an optional tax rate from intent extras and formats them into display strings on a
 * ConfirmationViewModel. That model is bound to the layout, and a randomly chosen animation built
 * from the tag is then started. The required extras are lazy and throw when missing, so onCreate
 * fails fast on a malformed intent. Dismissal finishes the activity and logs an analytics event,
 * and each resume logs a confirmation event.
 */
package com.tormetor.android.stocks.features.all.order.confirmation

import android.os.Bundle
import androidx.core.os.BuildCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.Fee
import com.tormetor.android.stocks.common.domain.model.order.Order
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.PercentageFeeValue
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.utils.extension.toRelativeDay
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.common.utils.extension.order.displayValue
import com.tormetor.android.stocks.common.utils.extension.order.getFormattedPercentage
import com.tormetor.android.stocks.common.utils.extension.order.titleText
import com.tormetor.android.stocks.common.utils.format.currency.formatMoney
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.order.confirmation.animations.ConfirmationAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.IconsAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.ImageGridAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.LetterDropAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.SingleViewAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.TickerScrollAnimation
import com.tormetor.android.stocks.features.all.order.confirmation.animations.TickerScrollEffect
import com.tormetor.android.stocks.features.all.order.confirmation.animations.TagIcons
import app.binding.AllItemEventMapCollector4
import app.analytics.events.OrderConfirmationDismissed
import app.analytics.events.OrderFlowConfirmationEvent
import app.money.format.MoneyFormatter
import app.onboarding3.getParcelableExtraCompat
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.random.Random

class OrderConfirmationActivity : HiltInjectingActivity(28) {
    @Inject
    lateinit var numberFormats: MoneyFormatter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The first access happens in onCreate. A missing or null extra throws
     * IllegalArgumentException there instead of showing a partly empty screen.
     */
    private val order: Order by lazy {
        intent.getParcelableExtraCompat("EXTRA_ORDER", Order::class.java)
            ?: throw IllegalArgumentException("Expected EXTRA_ORDER to have non-null ${Order::class.simpleName}")
    }

    /**
     * Like order, this is required and throws on first use if absent. The same holds for tag and
     * feeInfo below.
     */
    private val stock: Security by lazy {
        intent.getParcelableExtraCompat("EXTRA_STOCK", Security::class.java)
            ?: throw IllegalArgumentException("Expected EXTRA_STOCK to have non-null ${Security::class.simpleName}")
    }

    private val tag: Tag by lazy {
        intent.getParcelableExtraCompat("EXTRA_TAG", Tag::class.java)
            ?: throw IllegalArgumentException("Expected EXTRA_TAG to have non-null ${Tag::class.simpleName}")
    }

    private val feeInfo: Fee by lazy {
        intent.getParcelableExtraCompat("EXTRA_FEE", Fee::class.java)
            ?: throw IllegalArgumentException("Expected EXTRA_FEE to have non-null ${Fee::class.simpleName}")
    }

    /**
     * This extra is optional and yields null when absent or not a BigDecimal. API 33 and later use
     * the typed lookup, and older versions cast the untyped result. A null rate hides the tax
     * line.
     */
    private val tobRate: BigDecimal? by lazy {
        if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra("EXTRA_TOB_RATE", BigDecimal::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_TOB_RATE") as? BigDecimal
        }
    }

    /**
     * This must be set before the layout is inflated, because the binding block passes it to the
     * layout.
     */
    lateinit var viewBinder: ConfirmationViewModel
    lateinit var viewBinding: AllItemEventMapCollector4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // showTabBarActivity is handed over as the dismiss action, so the view model can close the
        // screen without holding a reference to the activity.
        viewBinder = ConfirmationViewModel(::showTabBarActivity).apply {
            setProductName(stock.name)
            setOrderPlacedLabel(getString(
                R.string.order_confirmation_order_placed,
                order.type.titleText(this@OrderConfirmationActivity, order.direction)
            ))

            // The execution time is shown only for BASIC orders that have at least one window.
            // Only the first window's start is used, as a relative day from dayMonth plus a time.
            // Later windows are ignored.
            if (order.type == OrderDisplayType.BASIC && order.executionWindows.isNotEmpty()) {
                val window = order.executionWindows[0]
                setExecutionTime(getString(
                    R.string.order_confirmation_basic_order_execution_time,
                    this@OrderConfirmationActivity.unbox(
                        window.windowStart.toRelativeDay(numberFormats.dayMonth())
                    ),
                    numberFormats.time().print(order.executionWindows[0].windowStart)
                ))
            }

            // This is a var because a percentage-based fee gets its formatted rate appended in
            // parentheses after the money amount.
            var fee = getString(
                R.string.order_confirmation_fee,
                numberFormats.format(order.feeEstimate) { applyStyle(FormatStyle.UserValue) }
            )

            val feeValue = feeInfo
            if (feeValue is PercentageFeeValue) {
                fee = "$fee (${feeValue.getFormattedPercentage(numberFormats)})"
            }
            setFee(fee)

            // The tax line is set only when both the rate extra and the order's tax estimate are
            // non-null. If either is missing, setTob is never called.
            tobRate?.let { rate ->
                order.tobEstimate?.let { tob ->

                    val percentage = numberFormats.formatPercentage(rate) {
                        // For example, a rate of 0.0035 would print with two decimals and no plus
                        // sign, whatever the formatter's percentage scaling.
                        decimalPlaces = 2
                        showSign = false
                    }

                    setTob(getString(
                        R.string.order_confirmation_estimated_belgium_tax,
                        numberFormats.format(tob) { applyStyle(FormatStyle.UserValue) },
                        percentage
                    ))
                }
            }

            // A cash amount passed in the intent takes precedence over the one on the order. This
            // value feeds both the crypto and cash-only branches below.
            val cashAmount: BigMoney? = intent.getParcelableExtraCompat("EXTRA_CASH_AMOUNT", BigMoney::class.java)
                ?: order.cashAmount

            // For crypto, a null quantity is shown as zero, formatted to the quantity's own decimal
            // places. When a cash amount exists, the estimate goes on a second line.
            setOrderAmount(if (order.securityType == SecurityType.CRYPTO) {
                // The decimal places follow the quantity's own scale. For example, 0.0150 has
                // scale 4 and prints four decimals. A null quantity prints as zero with no
                // decimals.
                var formattedQuantity = numberFormats.format(order.quantity ?: BigDecimal.ZERO) {
                    decimalPlaces = order.quantity?.scale() ?: 0
                }
                if (cashAmount != null) {
                    val estimatedAmount = getString(
                        R.string.order_confirmation_label_order_est_amount_value_label,
                        numberFormats.formatMoney(cashAmount)
                    )
                    // For crypto the estimated cash value goes on a second line under the
                    // quantity. Without a cash amount only the quantity is shown.
                    formattedQuantity = formattedQuantity + "\n" + estimatedAmount
                }
                formattedQuantity
            } else if (order.quantity == null && cashAmount != null) {
                getString(
                    R.string.order_confirmation_label_order_amount_value_label,
                    numberFormats.format(cashAmount) { style = FormatStyle.UserValue }
                )
            } else {
                // This covers all remaining cases, including orders that have a quantity. The
                // order's own display value is used.
                this@OrderConfirmationActivity.unbox(
                    order.displayValue(numberFormats)
                )
            })
        }

        viewBinding = setDataBindingContentView<AllItemEventMapCollector4>(this, R.layout.activity_order_confirmation) {
            setViewBinder(this@OrderConfirmationActivity.viewBinder)
        }

        setSystemBarsStyle(this, viewBinding.root, true)

        val iconRes = TagIcons.drawableId(tag.iconLarge)
        // Two more animations are possible when the tag icon resolves to a resource
        val animation = when (if (iconRes == null) Random.nextInt(3) else Random.nextInt(6)) {
            0 -> LetterDropAnimation(tag.name)
            1 -> TickerScrollEffect(tag.name)
            2 -> TickerScrollAnimation(tag.name)
            3 -> IconsAnimation(iconRes ?: 0)
            4 -> SingleViewAnimation(TagIcons.drawableId(tag.iconLarge) ?: 0)
            5 -> ImageGridAnimation(iconRes ?: 0)
            else -> LetterDropAnimation(tag.name)
        }

        runAnimation(animation)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen from the background logs the event
        // again.
        analyticsManager.setEventListener(OrderFlowConfirmationEvent(order.direction, stock.id))
    }

    private fun showTabBarActivity() {
        // The activity finishes first, and then the dismissal is reported to analytics.
        finish()
        analyticsManager.setScreenListener(OrderConfirmationDismissed())
    }

    private fun runAnimation(animation: ConfirmationAnimation) {
        // Posting defers the start to the view's message queue, after onCreate returns. The launch
        // is then tied to lifecycleScope, so it is cancelled when the activity is destroyed.
        viewBinding.animationView.post {
            lifecycleScope.launchWhenCreated {
                viewBinding.animationView.startAnimation(animation)
            }
        }
    }

}
