/*
 * Shows the order review screen in Compose and turns the view model's one-shot events into alerts,
 * navigation and activity results. Two LiveData streams feed it: dialogs carries load, placement
 * and limit errors, and feeDoc carries confirmation, documents, glossary and dismissal events.
 * When take() yields null, nothing happens. Order input state is passed to the view model only
 * while the activity is resumed. Every resume calls refresh, which reloads data. The caller can
 * receive RESULT_CANCELED on timeout, RESULT_OK with a buy flag on confirmation, or result code 2
 * after the intraday limit alert.
 */
package com.tormetor.android.stocks.features.all.order.review

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.common.fennotia.ExAntePdfProvider
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryBottomSheetFragment
import com.tormetor.android.stocks.features.all.order.confirmation.OrderConfirmationActivity
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import app.onboarding3.getParcelableExtraCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.lifecycle.FragmentRefreshable

@AndroidEntryPoint
class OrderReviewActivity : HiltInjectingActivity(0), FragmentRefreshable {

    /**
     * Scoped to this activity by viewModels(), so the same instance outlives configuration changes
     * and is shared by the Compose screen and the observers below.
     */
    private val viewModel: OrderReviewViewModel by viewModels()

    @Inject
    lateinit var exAntePdfProvider: ExAntePdfProvider

    /**
     * Also called by onResume and by the Retry action of a LoadData alert, so a reload can happen
     * several times per visit.
     */
    override fun refresh() {
        viewModel.loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BuxTheme {
                OrderReviewScreen(viewModel)
            }
        }

        // Each alert runs in lifecycleScope, so waiting for the user's choice does not block the
        // observer, and the wait is cancelled when the activity is destroyed.
        viewModel.dialogs.observe(this) { event ->
            event?.take()?.let {
                when (it) {
                    is LoadData ->
                        lifecycleScope.launch {
                            // In the Retry style, ACTION reloads and CANCEL closes the screen. Any
                            // other result leaves the screen open.
                            when (showErrorAlert(it.httpError, AlertStyle.Retry)) {
                                AlertResult.ACTION -> refresh()
                                AlertResult.CANCEL -> finish()
                                else -> {}
                            }
                        }

                    is Timeout ->
                        lifecycleScope.launch {
                            // Uses the event's own button text and an empty title. Only CANCEL
                            // closes the screen, and it reports RESULT_CANCELED first.
                            when (
                                showErrorAlert(
                                    UserPresentableException(this@OrderReviewActivity.unbox(it.boxedString)),
                                    AlertStyle.Simple(it.buttonText),
                                    "",
                                )
                            ) {
                                AlertResult.CANCEL -> {
                                    setResult(RESULT_CANCELED)
                                    finish()
                                }

                                else -> {}
                            }
                        }

                    is PlaceOrderGeneric ->
                        lifecycleScope.launch {
                            // The screen closes once the alert returns, whatever the user chose.
                            showErrorAlert(it.httpError)
                            finishAfterTransition()
                        }

                    is InsufficientBalance ->
                        lifecycleScope.launch {
                            // The event's exception is passed to the alert together with the
                            // unboxed message.
                            when (
                                showErrorAlert(
                                    UserPresentableException(
                                        this@OrderReviewActivity.unbox(it.boxedString),
                                        it.exception,
                                    ),
                                    AlertStyle.Simple(R.string.market_order_error_dialog_button),
                                    getString(R.string.market_order_error_dialog_not_enough_cash_title),
                                )
                            ) {
                                AlertResult.CANCEL -> {
                                    finish()
                                }

                                else -> {}
                            }
                        }
                    is ReviewStateIdle -> showPdfError()
                    is NotEnoughCash -> {
                        // This alert is only shown when no ex-ante cost is available. Otherwise
                        // the event is ignored here.
                        if (!viewModel.isExAnteCostAvailable()) {
                            showAlertDialog(
                                R.string.market_order_error_dialog_not_enough_cash_title,
                                R.string.market_order_error_dialog_big_fluctuation_title,
                                AlertStyle.Simple(R.string.market_order_error_dialog_button),
                                onAction = { finish() },
                            )
                        }
                    }

                    is IntraDayLimit -> lifecycleScope.launch {
                        // A Confirmation style alert with two buttons. The returned AlertResult
                        // decides whether a link opens.
                        val result = AlertUtils.showAlertAsync(
                            this@OrderReviewActivity,
                            AlertStyle.Confirmation(
                                R.string.market_order_error_intraday_limit_got_it,
                                R.string.market_order_error_intraday_limit_read_more,
                            ),
                            getString(R.string.market_order_error_intraday_limit_title),
                            getString(R.string.market_order_error_intraday_limit_description),
                        )
                        // Read more opens the limits document; either way the order closes.
                        if (result == AlertResult.CANCEL) {
                            startActivity(WebViewActivity.createIntent(this@OrderReviewActivity, it.link))
                        }
                        // Code 2 is set whatever button was pressed, and always before finish, so
                        // the caller always receives it.
                        setResult(2)
                        finish()
                    }
                }
            }
        }
        viewModel.feeDoc.observe(this) { event ->
            event?.take()?.let {
                when (it) {
                    is OrderConfirmed ->
                        startActivity(
                            Intent(this, OrderConfirmationActivity::class.java).apply {
                                // The receiver of apply is the new Intent, which has no intent
                                // property, so this reads the activity's launch intent. If that
                                // extra is missing, requireNotNull throws an
                                // IllegalArgumentException with this message, and the confirmation
                                // screen never opens.
                                val orderConfiguration = requireNotNull(
                                    intent.getParcelableExtraCompat(
                                        "EXTRA_ORDER_CONFIGURATION",
                                        OrderConfiguration::class.java,
                                    ),
                                ) {
                                    "Expected EXTRA_ORDER_CONFIGURATION to have non-null " +
                                        OrderConfiguration::class.simpleName
                                }
                                // The order details come from the event. Only the tobRate comes
                                // from the launch configuration.
                                putExtra("EXTRA_ORDER", it.securityOrder.order)
                                putExtra("EXTRA_STOCK", it.security)
                                putExtra("EXTRA_TAG", it.tag)
                                putExtra("EXTRA_CASH_AMOUNT", it.cashAmount)
                                putExtra("EXTRA_FEE", it.fee)
                                putExtra("EXTRA_TOB_RATE", orderConfiguration.tobRate)
                            },
                        )
                            .also { _ -> setResult(RESULT_OK, Intent().putExtra("BUY_ORDER_OF_100", it.buyOrderOf100)) }
                            .also { finishAfterTransition() }

                    is FeeScheduleClick ->
                        startActivity(WebViewActivity.createIntent(this, it.link))

                    is ExAnteOpenDocument ->
                        exAntePdfProvider.downloadFile(it.inputStream) {
                            // If the download fails, the generic error alert is shown. Its Retry
                            // asks the view model for the document again.
                            showPdfError()
                        }
                    // A CONFIRMED dismissal shows the rejected-order alert, and the screen closes
                    // after any button.
                    ReviewStateDismissed.CONFIRMED -> showAlertDialog(
                        R.string.order_error_dialog_rejected_title,
                        R.string.order_error_dialog_rejected_message,
                        AlertStyle.Simple(R.string.market_order_error_dialog_button),
                        onAction = { finish() },
                    )

                    ReviewStateDismissed.DISMISSED -> finish()

                    is ShowGlossary -> {
                        (
                            fragmentFactory.instantiate(
                                this.classLoader,
                                GlossaryBottomSheetFragment::class.java.name,
                            ) as GlossaryBottomSheetFragment
                        ).apply {
                            // The fragment is created through the activity's fragmentFactory and
                            // not its constructor. It is then shown for the event's slug, in the
                            // OrderReview content screen.
                            showGlossary(ContentScreen.OrderReview, it.slug, supportFragmentManager)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause, so state changes while
            // paused are not forwarded. Each resume subscribes to observeState again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.orderInputRepository.observeState()
                    .collect { orderInputState ->
                        viewModel.onOrderInputStateChanged(orderInputState)
                    }
            }
        }

        // This callback always consumes back presses. While an ex-ante cost is available, back
        // does nothing. Otherwise the screen closes.
        onBackPressedDispatcher.addCallback(this) {
            if (!viewModel.isExAnteCostAvailable()) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first start right after onCreate, so the data loads on every
        // return to the foreground.
        refresh()
    }

    /**
     * onAction runs after the alert returns, whichever way it was dismissed. Callers pass finish,
     * so these alerts always end the screen.
     */
    private fun showAlertDialog(title: Int, message: Int, style: AlertStyle, onAction: () -> Unit) {
        lifecycleScope.launch {
            AlertUtils.showAlertAsync(this@OrderReviewActivity, style, getString(title), getString(message))
            onAction()
        }
    }

    private fun showPdfError() {
        lifecycleScope.launch {
            // Retry asks the view model for the document again. Any other result leaves the screen
            // open with no further action.
            when (showErrorAlert(UserPresentableException(getString(R.string.generic_failure_reason)), AlertStyle.Retry)) {
                AlertResult.ACTION -> viewModel.requestFennoTiaDoc()
                else -> {}
            }
        }
    }
}
