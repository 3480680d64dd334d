/*
 * Shows the confirmation screen for a placed order. A caller builds the launch intent with
 * newIntent, packing the order, security, tag and optional cash amount as extras. The activity
 * reads them lazily, fills a view binder with the product name, order label, execution time, fee
 * and amount, binds the layout, then plays one randomly picked tag animation. The screen is
 * reported to analytics on every resume, and the binder's callback closes the screen and logs a
 * return event.
 */
package com.tormetor.android.stocks.app.order.confirmation

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreens
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import animation.DrawableAnimation
import animation.IconAnimation
import animation.NameAnimation
import animation.NameFadeAnimation
import animation.NameSlideAnimation
import animation.ResourceIconAnimation
import animation.TagAnimation
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.order.Order
import com.tormetor.android.stocks.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.domain.model.order.displayValue
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.domain.model.security.Security
import databinding.ActivityOrderConfirmationBinding
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import kotlin.random.Random
import tags.TagIcons
import ui.setDataBindingContentView
import ui.setSystemBarsStyle
import viewbinder.OrderConfirmationViewBinder

class OrderConfirmationActivity : StocksActivity() {

    companion object {

        private const val EXTRA_ORDER = "EXTRA_ORDER"
        private const val EXTRA_STOCK = "EXTRA_STOCK"
        private const val EXTRA_TAG = "EXTRA_TAG"
        private const val EXTRA_CASH_AMOUNT = "EXTRA_CASH_AMOUNT"

        /**
         * The cash amount may be null; it is read back at onCreate and, when absent, the order's
         * own cash amount is used instead.
         */
        fun newIntent(context: Context, order: Order, security: Security, tag: Tag, cashAmount: BigMoney?): Intent {
            return Intent(context, OrderConfirmationActivity::class.java).apply {
                putExtra(EXTRA_ORDER, order)
                putExtra(EXTRA_STOCK, security)
                putExtra(EXTRA_TAG, tag)
                putExtra(EXTRA_CASH_AMOUNT, cashAmount)
            }
        }
    }

    @Inject
    lateinit var numberFormats: NumberFormats

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Each extra is read once on first access and throws IllegalArgumentException if missing;
     * onCreate touches all three, so a bad intent fails at launch.
     */
    private val order: Order by lazy {
        requireNotNull(intent.getParcelableExtra<Order>(EXTRA_ORDER)) {
            "Expected $EXTRA_ORDER to have non-null ${Order::class.java.name}"
        }
    }
    private val stock: Security by lazy {
        requireNotNull(intent.getParcelableExtra<Security>(EXTRA_STOCK)) {
            "Expected $EXTRA_STOCK to have non-null ${Security::class.java.name}"
        }
    }
    private val tag: Tag by lazy {
        requireNotNull(intent.getParcelableExtra<Tag>(EXTRA_TAG)) {
            "Expected $EXTRA_TAG to have non-null ${Tag::class.java.name}"
        }
    }

    private lateinit var viewBinding: ActivityOrderConfirmationBinding
    private lateinit var viewBinder: OrderConfirmationViewBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binder receives showTabBarActivity as its callback and is fully filled before it is
        // handed to the layout binding below.
        viewBinder = OrderConfirmationViewBinder(::showTabBarActivity).apply {
            setProductName(stock.name)
            setOrderPlacedLabel(
                getString(R.string.order_confirmation_order_placed, order.type.title(this@OrderConfirmationActivity, order.direction)))
            // An execution time line is set only for BASIC orders with at least one window, and
            // only the first window is shown; other orders never call setExecutionTime.
            if (order.type == OrderDisplayType.BASIC && order.executionWindows.isNotEmpty()) {
                setExecutionTime(
                    getString(
                        R.string.order_confirmation_basic_order_execution_time,
                        order.executionWindows[0].formattedStartDay(this@OrderConfirmationActivity, numberFormats),
                        numberFormats.shortTimeFormatter.format(order.executionWindows[0].windowStart)
                    )
                )
            }

            // The fee is formatted in the home currency.
            setFee(
                getString(
                    R.string.order_confirmation_fee, numberFormats.format(order.feeEstimate) {
                        useHomeCurrency = true
                    }
                )
            )

            // A cash amount passed in the intent takes precedence over the one stored on the
            // order.
            val cashAmount = intent.getParcelableExtra<BigMoney>(EXTRA_CASH_AMOUNT) ?: order.cashAmount
            // The cash label is used only when the order has no quantity and some cash amount
            // exists, e.g. quantity null with cash 100 shows the formatted 100, while quantity 5
            // uses the order's display value even if cash is set.
            setOrderAmount(
                if (order.quantity == null && cashAmount != null) {
                    getString(
                        R.string.order_confirmation_label_order_amount_value_label,
                        numberFormats.format(cashAmount) { useHomeCurrency = true }
                    )
                } else {
                    order.displayValue(this@OrderConfirmationActivity, numberFormats)
                }
            )
        }

        viewBinding = setDataBindingContentView(R.layout.activity_order_confirmation) {
            viewBinder = this@OrderConfirmationActivity.viewBinder
        }

        // Bar styling needs the root view, so it runs after the content view is bound.
        setSystemBarsStyle(viewBinding.root)

        runAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this screen reports it again.
        analyticsManager.sendScreen(AnalyticsScreens.OrderConfirmationScreen(order.direction, stock.id))
    }

    private fun runAnimation() {
        val iconAnimation = TagIcons.getTagAnimationIcon(tag.iconLarge)
        // Icon based animations (3..5) are only picked when the tag has an animation icon
        val nextInt = if (iconAnimation == null) Random.nextInt(3) else Random.nextInt(6)
        // Values 3 and 5 use the animation icon, while 4 uses the tag's regular large icon; a
        // missing icon falls back to resource id 0.
        val animation: TagAnimation = when (nextInt) {
            0 -> NameAnimation(tag.name)
            1 -> NameSlideAnimation(tag.name)
            2 -> NameFadeAnimation(tag.name)
            3 -> DrawableAnimation(iconAnimation ?: 0)
            4 -> ResourceIconAnimation(TagIcons.getTagIcon(tag.iconLarge) ?: 0)
            5 -> IconAnimation(iconAnimation ?: 0)
            else -> NameAnimation(tag.name)
        }
        // Posting waits until the view is attached and laid out, and launchWhenCreated only runs
        // the animation while the lifecycle is at least CREATED.
        viewBinding.animationView.post {
            lifecycleScope.launchWhenCreated {
                viewBinding.animationView.animate(animation)
            }
        }
    }

    /**
     * Closing the screen is the only action of the binder's callback; the return event is logged
     * right after finish.
     */
    private fun showTabBarActivity() {
        finish()
        analyticsManager.sendEvent(AnalyticsEvents.ReturnToTabBar())
    }
}
