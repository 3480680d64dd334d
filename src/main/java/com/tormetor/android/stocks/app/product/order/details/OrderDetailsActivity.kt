/*
 * Shows one security order passed in through the intent, keeps it current while the screen is
 * visible and lets the user cancel it. onCreate reads the order, hands it to the data controller
 * and sets up the binding, window bars and adapter. onResume redraws from the controller's order,
 * installs an event handler and enables updates; onPause removes the handler. A cancel goes from
 * the confirmation alert to a loading dialog plus a delete request, and the order update events
 * then close that dialog. The securityOrder field is shared by every step and is replaced from the
 * controller on each refresh.
 */
package com.tormetor.android.stocks.app.product.order.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activityutils.getStatusBarTopInset
import activityutils.hideSystemUI
import activityutils.setDataBindingContentView
import activityutils.setNavigationBarLight
import activityutils.setStatusBarAppearance
import themeutils.getColor
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.domain.model.order.OrderState
import com.tormetor.android.stocks.domain.model.order.SecurityOrder
import com.tormetor.android.stocks.domain.model.order.displayValue
import loading.LoadingDialogFragment
import orderdetails.OrderDataController
import orderdetails.OrderDetailsAdapter
import orderdetails.OrderEvent
import viewutils.doOnOnApplyWindowInsets
import app.money.format.MoneyFormatter as NumberFormats
import app.binding.OrderDetailsBinding
import binders.ViewBinder
import dialogs.AlertDialogs
import javax.inject.Inject

class OrderDetailsActivity : StocksActivity() {
    /**
     * Set from the intent in onCreate, then replaced with the controller's current order on each
     * updateOrder call; cancel and share clicks read whichever value is current.
     */
    private lateinit var securityOrder: SecurityOrder

    @Inject lateinit var dataController: OrderDataController
    @Inject lateinit var numberFormats: NumberFormats

    /**
     * Built on first access, in onCreate after super.onCreate; the two function references send
     * the adapter's cancel and shares actions back to this activity.
     */
    val adapter by lazy { OrderDetailsAdapter(numberFormats, this, ::showCancelOrderConfirmation, ::onSharesClick) }

    private lateinit var viewBinder: ViewBinder
    private lateinit var viewBinding: OrderDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A missing extra stops the activity with IllegalArgumentException; newIntent writes the
        // order under the same "ORDER" key.
        securityOrder = intent.getParcelableExtra<SecurityOrder>("ORDER")
            ?: throw IllegalArgumentException("Expected ORDER to have non-null ${SecurityOrder::class.java.name}")
        // updateOrder reads the order back from the controller and does nothing while it is null,
        // so the controller must be seeded here before onResume.
        dataController.order = securityOrder

        viewBinder = ViewBinder()
        // The binder is created first so the init block can hand it to the layout binding.
        viewBinding = setDataBindingContentView(R.layout.activity_center_motion_toolbar) {
            viewBinder = this@OrderDetailsActivity.viewBinder
        }

        hideSystemUI(window)

        setStatusBarAppearance(false, viewBinding.root)
        window.statusBarColor = theme.getColor(R.attr.generalDetailsBackground)

        // The navigation bar colour is changed only when the helper returns true.
        if (setNavigationBarLight(true, viewBinding.root))
            window.navigationBarColor = theme.getColor(R.attr.colorBackground)

        viewBinder.setAdapter(adapter)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewBinding.recyclerView.setPadding(0, resources.getDimension(R.dimen.margin_medium).toInt(), 0, 0)

        // Collapsed toolbar image height is the status bar inset plus the header dimension, e.g.
        // 24 + 56 = 80 px.
        viewBinding.toolbarImage.doOnOnApplyWindowInsets { windowInsets ->
            val topPadding = window.getStatusBarTopInset(windowInsets)
                viewBinding.motionLayout
                    .getConstraintSet(R.id.collapsed)
                    ?.constrainHeight(R.id.toolbar_image, topPadding + resources.getDimension(R.dimen.collapsed_header_height).toInt())
            }
    }

    override fun onPause() {
        super.onPause()

        // With no handler, events that arrive while paused do not touch the views; onResume
        // installs a fresh one.
        dataController.eventHandler = null
    }

    override fun onResume() {
        super.onResume()

        // Redraws first so changes made while paused show before new events arrive.
        updateOrder()

        dataController.eventHandler = {
            when (it) {
                is OrderEvent.OrderUpdatedEvent -> {
                    // Only present while a cancellation from cancelOrder is showing; when it is
                    // null, the finishLoading calls are skipped.
                    val loadingFragment = supportFragmentManager.findFragmentByTag("LOADING_FRAGMENT_TAG") as? LoadingDialogFragment?
                    when (it.orderUpdate.securityOrder.order.orderState) {
                        // A pending cancellation counts as success, the same as a completed one.
                        OrderState.CANCELLATION_PENDING, OrderState.CANCELLED -> {
                            updateOrder()
                            loadingFragment?.finishLoading(getString(R.string.order_cancellation_loading_cancelled), true)
                        }
                        OrderState.CANCELLATION_REJECTED -> {
                            updateOrder()
                            loadingFragment?.finishLoading(getString(R.string.order_cancellation_loading_not_cancelled), false)
                        }
                        else -> {
                            updateOrder()
                        }
                    }
                }
                is OrderEvent.OrderStatusEvent -> {
                    updateOrder()
                }
            }
        }

        // Runs after the handler is assigned, so updates it triggers find a handler in place.
        dataController.enableAllUpdates(securityOrder)
    }

    private fun cancelOrder() {
        // Made through the fragment factory and then given its message through arguments.
        val loadingFragment = fragmentFactory.instantiate(classLoader, LoadingDialogFragment::class.java.name) as LoadingDialogFragment
        loadingFragment.arguments = LoadingDialogFragment.getArgumentBundle(R.string.order_cancellation_loading_cancelling)
        // Only a TIMEOUT result acts, asking for the status so an event can settle the dialog;
        // other results and a missing key are ignored.
        supportFragmentManager.setFragmentResultListener("FULL_LOADING_REQUEST", this, { _, bundle ->
                val result = bundle.get("DIALOG_BUNDLE_KEY") as? LoadingDialogFragment.LoadingResult ?: return@setFragmentResultListener
                // When the loading dialog times out, ask for the current order status
                if (result == LoadingDialogFragment.LoadingResult.TIMEOUT) {
                    manageCoroutine {
                        dataController.checkOrderStatus()
                    }
                }
            })
        loadingFragment.show(supportFragmentManager, "LOADING_FRAGMENT_TAG")
        // On success, nothing here closes the dialog; the OrderUpdatedEvent handling in onResume
        // does. An HttpError closes it as not cancelled and shows the error.
        manageCoroutine {
            try {
                dataController.deleteOrder(securityOrder.id)
            } catch (ex: HttpError) {
                val loadingDialogFragment =
                    supportFragmentManager.findFragmentByTag("LOADING_FRAGMENT_TAG") as? LoadingDialogFragment
                loadingDialogFragment?.finishLoading(getString(R.string.order_cancellation_loading_not_cancelled), false)
                showErrorAlert(ex)
            }
        }
    }


    private fun onSharesClick() {
        startActivity(ExecutionDetailsActivity.newIntent(this, securityOrder.order))
    }

    private fun showCancelOrderConfirmation() {
        // Only the confirming action starts the cancellation; declining just closes the alert.
        AlertDialogs.showAlert(this, R.string.order_details_delete_alert_title, R.string.order_details_delete_alert_message,
                alertStyle = AlertStyle.Confirmation(R.string.common_yes, R.string.common_no)) { action ->
            if (action == AlertAction.ACTION)
                cancelOrder()
        }
    }

    private fun updateOrder() {
        // Keeps the current screen unchanged when the controller holds no order.
        val order = dataController.order ?: return
        securityOrder = order
        // True only when the state is outside the five listed states and the order is cancellable,
        // e.g. CANCELLATION_REJECTED with isCancellable true gives true.
        val hideCancel = securityOrder.order.orderState !in listOf(
            OrderState.CANCELLATION_PENDING,
            OrderState.CANCELLED,
            OrderState.EXECUTED,
            OrderState.REJECTED,
            OrderState.EXPIRED
        ) && securityOrder.order.isCancellable
        // The double negation passes hideCancel unchanged.
        adapter.setOrder(securityOrder, !hideCancel.not())
        viewBinder.setTitle(securityOrder.stockName)
        viewBinder.setTopTitle(securityOrder.stockName)
        viewBinder.setFirstBottomSubtitle(securityOrder.order.displayValue(this, numberFormats))
        viewBinder.setSecondBottomSubtitle(securityOrder.order.orderDescription(this))
    }


    companion object {
        /**
         * Writes the key that onCreate requires.
         */
        fun newIntent(context: Context, order: SecurityOrder) = Intent(context, OrderDetailsActivity::class.java)
            .putExtra("ORDER", order)
    }
}
