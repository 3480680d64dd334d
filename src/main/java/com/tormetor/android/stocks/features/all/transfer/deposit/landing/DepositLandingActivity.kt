/*
 * Hosts the deposit landing Compose screen and turns one-shot events from the view model into
 * navigation. A chosen deposit method, reminder, linked bank or promo tile each starts its own
 * activity. A second observed stream carries errors: a load failure offers retry or close, the
 * empty state shows the withdrawal waiver, and a failed waiver acceptance offers retry or close.
 * Data reloads on every resume, and while resumed any user response after the current one finishes
 * the screen.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethod
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodType
import com.tormetor.android.stocks.common.domain.model.deposit.PromoTileItem
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTileType
import com.tormetor.android.stocks.common.domain.model.deposit.ReminderItem
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBankMethod
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.portfolio.overview.IntentFactory
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyBankSelectionActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.info.DepositInfoActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui.DepositLandingScreen
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderLandingActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.analytics.events.DepositLandingSelectionEvent
import app.analytics.events.DepositYapilyBankUrlOpenedEvent
import app.analytics.events.TopUpScreen
import app.analytics.events.WithdrawalWaiverAccepted
import javax.inject.Inject
import kotlinx.coroutines.launch
import prefs.UserFlag
import com.tormetor.android.stocks.user.core.UserSession
import androidx.core.view.WindowCompat
import kotlinx.coroutines.flow.drop

class DepositLandingActivity : HiltInjectingActivity(26) {

    companion object {

        /** With [showConnectBankOnCompletion] the landing serves linking a bank account (no promo tiles, reminder). */
        fun createIntent(context: Context, showConnectBankOnCompletion: Boolean = false): Intent =
            Intent(context, DepositLandingActivity::class.java).putExtra("ARG_FOR_LINKING", showConnectBankOnCompletion)
    }

    /**
     * Scoped to this activity through viewModels(), so it outlives configuration changes while the
     * observers below are registered anew in each onCreate.
     */
    private val viewModel: DepositLandingViewModel by viewModels()
    /**
     * The three injected fields are lateinit, so reading one before injection has run throws
     * UninitializedPropertyAccessException; onCreate and onResume rely on them being set.
     */
    @Inject
    lateinit var freshChatHelper: FreshChatHelper
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var userSession: UserSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once before composition; the SideEffect below then re-applies icon darkness from the
        // theme after every successful composition, so the theme's value is the one that lasts.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        setContent {
            BuxTheme {
                val systemUiColor = rememberSystemUiController()
                val useDarkIcons = MaterialTheme.colors.isLight
                SideEffect {
                    systemUiColor.setStatusBarColor(color = Color.Transparent, darkIcons = useDarkIcons)
                }
                DepositLandingScreen(viewModel)
            }
        }
        analyticsManager.setScreenListener(
            DepositYapilyBankUrlOpenedEvent()
        )
        viewModel.events.observe(this) { wrapper ->
            val event = wrapper?.take() ?: return@observe
            when {
                event is OnDepositMethodSelectedEvent -> {
                    val data = event.depositListItem
                    if (data is DepositMethod) {
                        when (data.depositMethodItem.type) {

                            // Without a configuration the TIKKIE choice does nothing, not even the
                            // analytics call, and the same holds for SAFECONNECT_YAPILY below.
                            DepositMethodType.TIKKIE -> {
                                data.depositMethodItem.configuration?.let {
                                    analyticsManager.setScreenListener(
                                        DepositLandingSelectionEvent(DepositMethodType.TIKKIE)
                                    )
                                    startActivity(IntentFactory.createDirectDepositIntent(this, it))
                                }
                            }

                            DepositMethodType.SAFECONNECT_YAPILY -> {
                                data.depositMethodItem.configuration?.let {
                                     analyticsManager.setScreenListener(
                                         DepositLandingSelectionEvent(DepositMethodType.SAFECONNECT_YAPILY)
                                     )
                                    val intent = Intent(this, YapilyBankSelectionActivity::class.java)
                                    // The bank selection screen receives the configuration under
                                    // the "arg_configuration" key.
                                    intent.putExtra("arg_configuration", it)
                                    startActivity(intent)
                                }
                            }

                            DepositMethodType.BANK_TRANSFER -> {
                                analyticsManager.setScreenListener(
                                    DepositLandingSelectionEvent(DepositMethodType.BANK_TRANSFER)
                                )
                                startActivity(BankTransferActivity.createIntent(this, false))
                            }

                            else -> {}
                        }
                    } else if (data is ReminderItem) {
                        // The reminder landing is shown only while the flag is set; it is cleared on first use.
                        val storage = viewModel.userSession.storage
                        // The flag is read and cleared in one step. The first tap while it is true
                        // clears it and opens the reminder landing; every later tap finds it false
                        // and opens setup directly.
                        var showReminderLanding = false
                        if (storage.getFlag(UserFlag.DEPOSIT_REMINDER_TOOLTIP)) {
                            storage.setFlag(UserFlag.DEPOSIT_REMINDER_TOOLTIP, false)
                            showReminderLanding = true
                        }
                        if (showReminderLanding) {
                            startActivity(
                                DepositReminderLandingActivity.createIntent(this)
                            )
                        } else {
                            startActivity(
                                ReminderSetupActivity.createIntent(this)
                            )
                        }
                    } else if (data is YapilyBankMethod) {
                        val config = data.configuration
                        // A configuration without a linked account goes to IBAN entry for its
                        // bank; one with a linked account goes straight to a direct deposit with
                        // the same bank.
                        if (config.userLinkedBankAccount == null) {
                            startActivity(
                                ProductProfileNavigator.createYapilyIbanIntent(
                                    context = this,
                                    bank = data.configuration.bank,
                                    configuration = config
                                )
                            )
                        } else {
                            startActivity(
                                IntentFactory.createDirectDepositIntent(
                                    context = this,
                                    config = data.configuration,
                                    yapilyBank = data.configuration.bank
                                )
                            )
                        }
                    } else if (data is PromoTileItem) {
                        // Only these two tile types navigate; any other tile type is ignored.
                        when (data.tile.type) {
                            PromotionalTileType.RECURRING_DEPOSIT_PROMO -> {
                                startActivity(RecurringDepositActivity.createIntent(this))
                            }
                            PromotionalTileType.MONEY_SAFETY_TILE -> {
                                startActivity(DepositInfoActivity.createIntent(this))
                            }
                            else -> {}
                        }
                    }
                }

                // Actions are matched by equality with the enum constants, unlike the type check
                // used for method selection above.
                event == DepositLandingAction.WAIVER_ACCEPTED -> {
                    analyticsManager.setScreenListener(
                        WithdrawalWaiverAccepted()
                    )
                    // The waiver is hidden before the reload, so if the reload yields the empty
                    // state again, the errors observer makes it visible again.
                    viewModel.setWaiverVisible(false)
                    viewModel.loadData()
                }
                event == DepositLandingAction.CONTACT_SUPPORT -> {
                    freshChatHelper.showConversations(this)
                }
                event == DepositLandingAction.CLOSE -> finish()
            }
        }
        // Errors use the same one-shot wrapper as events, so each error is handled at most once.
        viewModel.errors.observe(this) { wrapper ->
            val event = wrapper?.take() ?: return@observe
            if (event is LoadDepositMethodsError) {
                // launchWhenStarted suspends the block while the activity is below STARTED, so the
                // alert is not shown while the screen is stopped. Results other than ACTION or
                // CANCEL leave the screen as it is.
                lifecycleScope.launchWhenStarted {
                    when (showErrorAlert(event.httpError, AlertStyle.Retry)) {
                        AlertResult.ACTION -> viewModel.loadData()
                        AlertResult.CANCEL -> finish()
                        else -> {}
                    }
                }
            } else if (event == DepositLandingEmptyState.instance) {
                viewModel.setWaiverVisible(true)
            } else if (event is AcceptWithdrawalWaiverError) {
                lifecycleScope.launchWhenStarted {
                    when (showErrorAlert(event.httpError, AlertStyle.Retry)) {
                        // Retry repeats the acceptance call rather than a full reload; a
                        // successful acceptance arrives later as WAIVER_ACCEPTED.
                        AlertResult.ACTION -> viewModel.acceptWaiver()
                        AlertResult.CANCEL -> {
                            // The waiver is hidden before finishing, so the view model no longer
                            // holds it as visible.
                            viewModel.setWaiverVisible(false)
                            finish()
                        }
                        else -> {}
                    }
                }
            }
        }
        // This value is read once, at creation. A missing user response or missing TIN info counts
        // as not required, and only an explicit true shows the button.
        viewModel.setShowContinueButton(userSession.userResponse.value?.delayedTinInfo?.required == true)
        // Collection runs only while the screen is resumed and is cancelled on pause, so a new
        // user response while the screen is in front closes it, whatever the value.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collection restarts on each resume, so drop(1) applies afresh every time. It
                // skips the first emission, which for a flow that replays its current value is
                // that value, and any later emission finishes the activity.
                userSession.userResponse.drop(1).collect {
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The reload runs on every resume, including the first one after onCreate and every return
        // from a deposit screen opened here, so the list reflects changes made there.
        viewModel.loadData()
        // Recorded on each resume, so returning from a child screen records TopUpScreen again.
        analyticsManager.setEventListener(TopUpScreen())
    }

}
