/*
 * Turns each one-off profile event into a navigation action. Depending on the event, it starts an
 * activity on the host, pushes a screen on the Voyager navigator, switches tabs, opens savings
 * plan screens through the app navigator, or hands the event to the screen. The caller collects
 * the event flow into emit. Each emission is tested against the when branches in order, and only
 * the first match runs. Events that match no branch are dropped without any action. The view model
 * is used only to reach its chat manager.
 */
package com.tormetor.android.stocks.features.all.product

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.TabNavigator
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration
import com.tormetor.android.stocks.features.all.alert.detail.AlertActivity.Companion.OpenAlertInput
import com.tormetor.android.stocks.features.all.assetlist.AssetListScreen
import com.tormetor.android.stocks.features.all.assetlist.AssetListSource
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsActivity
import com.tormetor.android.stocks.features.all.portfolio.position.PositionIntentFactory
import com.tormetor.android.stocks.features.all.product.chart.ChartFullscreenActivity
import com.tormetor.android.stocks.features.all.tabbar.widget.PlansTab
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ProductEffectHandler(
    private val launcher: ManagedActivityResultLauncher<OpenAlertInput, *>,
    scope: CoroutineScope,
    private val context: StocksBaseActivity,
    private val screen: ProductProfileScreen,
    private val navigator: Navigator,
    private val appNavigator: AppNavigator,
    private val tabNavigator: TabNavigator?,
    private val viewModel: ProductProfileViewModel
) : FlowCollector<ProductProfileEvent> {

    /**
     * The when has no subject, so type checks (is) and equality checks against the
     * ProductProfileDefaultEvent constants can be mixed in one list.
     */
    override suspend fun emit(value: ProductProfileEvent) {
        val event = value
        when {
            event is ShowAlert -> {
                // Launching through the result launcher sends the alert screen's result to
                // whatever callback the caller registered with that launcher.
                launcher.launch(
                    OpenAlertInput(
                        event.marketId, event.assetId, event.assetName,
                        false
                    )
                )
            }

            // runCatching swallows any failure from parsing the URL or starting the view intent,
            // for example an ActivityNotFoundException when no app handles the link. A bad link
            // therefore does nothing instead of crashing.
            event is ShowKid -> kotlin.runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(event.keyInformationURL) })
            }

            event is LaunchPositionDetails -> {
                val intent = Intent(context, PositionDetailsActivity::class.java).apply {
                    // The whole profile response travels as an intent extra, so its type must be
                    // one that putExtra accepts, such as Parcelable or Serializable.
                    putExtra("STOCK_PROFILE", event.profileResponse)
                }
                context.startActivity(intent)
            }

            event is LaunchOrderDetails -> {
                val intent = PositionIntentFactory.createOrderDetailsIntent(context, event.securityOrder)
                context.startActivity(intent)
            }

            event is BuySell -> {
                screen.launchOrderInput(context, event.security, event.orderDirection)
            }

            // Pushing onto the Voyager stack keeps this profile underneath, so going back returns
            // to it.
            event is LaunchTagList -> navigator.push(AssetListScreen.createScreenForTag(event.tag))

            event is CryptoPropTest -> {
                // with(screen) brings the screen into scope so its member extension on the event
                // type can be called on the event.
                with(screen) { event.launchOrderInputWithCryptoPropTest(context) }
            }

            event is EtfPropTest -> {
                with(screen) { event.launchOrderInputWithEtfPropTest(context) }
            }

            event is OpenOnboarding -> screen.showOnboardingWelcomeCard(context, event.security)

            event is EditSavingsPlan -> appNavigator.openSavingsPlanMainWithId(event.savingsPlanId)

            event is CreateSavingsPlan -> appNavigator.openSavingsPlanMain(
                CreatePlanConfiguration(
                    event.savingsPlanAmount,
                    event.assets,
                    context.unbox(event.name)
                )
            )

            // The four default events are matched by equality with shared instances, not by type.
            event == ProductProfileDefaultEvent.primary -> {
                // With no tab navigator the event does nothing; otherwise assigning current
                // switches the visible tab to a fresh PlansTab instance.
                tabNavigator?.let {
                    val plansTab = PlansTab()
                    it.current = plansTab
                }
            }

            event == ProductProfileDefaultEvent.secondary -> navigator.push(
                AssetListScreen.create(
                    AssetListSource.CRYPTO
                )
            )

            event == ProductProfileDefaultEvent.tertiary -> {
                val intent = DepositLandingActivity.createIntent(context, false)
                context.startActivity(intent)
            }

            // This cast requires the view model's chat manager to be a FreshChatHelperImpl; any
            // other implementation throws ClassCastException here.
            event == ProductProfileDefaultEvent.quaternary -> {
                (viewModel.freshchatManager as FreshChatHelperImpl).showConversations(context)
            }

            event is ShowGlossary -> screen.openGlossary(context, event)
            event is ShowFullscreen -> {
                // The chart screen receives the security, the selected time frame and a fullscreen
                // flag set to true.
                val intent = Intent(context, ChartFullscreenActivity::class.java).apply {
                    putExtra("SECURITY_ITEM", event.security)
                    putExtra("SELECTED_TIMEFRAME", event.timeFrame)
                    putExtra("IS_FULLSCREEN", true)
                }
                context.startActivity(intent)
            }

        }
    }
}
