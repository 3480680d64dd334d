/*
 * Turns values from a flow into activity launches on the given activity. The kind field picks how
 * each value is read, so one collector class can serve two flows. An account details OpenLink
 * opens a web view. A risk-based savings plan event opens the asset list for its slug. The
 * savings-plan-opened event starts the plan setup screen.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainActivity
import com.tormetor.android.stocks.features.raltatec.start.OpenRiskBasedPlan
import com.tormetor.android.stocks.features.raltatec.start.SavingsPlanStartOpened
import com.tormetor.android.stocks.features.raltatec.start.SavingsPlanStartEvent
import kotlinx.coroutines.flow.FlowCollector

// kind 0 collects account details effects, any other kind collects savings plan start events
class NavigationEffectCollector(
    private val context: StocksBaseActivity,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The kind must match the flow being collected. A null value, or one of another
                // type, makes this cast throw. Effects other than OpenLink are ignored.
                val effect = value as AccountDetailsEffect
                if (effect is OpenLink) {
                    context.startActivity(WebViewActivity.createIntent(context, effect.url))
                }
            }
            else -> when (val event = value as SavingsPlanStartEvent) {
                is OpenRiskBasedPlan -> context.startActivity(
                    AssetListActivity.createIntent(context, event.slug),
                )
                // This branch matches by equality with the single shared instance. It passes null
                // to the intent builder, and any event not handled above is ignored.
                SavingsPlanStartOpened.INSTANCE -> context.startActivity(SavingsPlanMainActivity.getIntent(context, null))
                else -> Unit
            }
        }
    }
}
