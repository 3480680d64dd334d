/*
 * Composable content for the portfolio screen, packaged as a (Composer, Int) function object built
 * from the view model, list state and tab bar view model. Unless the skip check returns early, it
 * gathers the activity, lifecycle owner and both navigators, hands them to an effect object, keeps
 * the view model's formatter across calls, reads three view-model flows through h_2.d, and
 * forwards everything to PortfolioScreen with callback objects that each wrap the same viewModel.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.app.findStocksActivity
import androidx.camera.core.impl.utils.executor.h_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.platform.j0_2
import androidx.lifecycle.LifecycleOwner
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import cafe.adriel.voyager.navigator.d_2
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import app.money.format.LocalizedFormatter
import whatsnew.WhatsNew

internal class PortfolioScreenContent2(
    private val viewModel: PortfolioViewModel,
    private val listState: LazyListState,
    private val tabBarViewModel: TabBarViewModel,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skipping is considered only when changed masked with 11 equals 2, so changed = 2
        // qualifies but changed = 3 gives 3 and does not; B() then decides whether V() runs and
        // the body is bypassed.
        if ((changed and 11) == 2) {
            val skippingComposer = composer as o_2
            if (skippingComposer.B()) {
                skippingComposer.V()
                return
            }
        }
        val activity = findStocksActivity(j0_2.b, composer)
        val composerImpl = composer as o_2
        val owner = composerImpl.l(j0_2.d) as LifecycleOwner
        val navigator = d_2.e(d_2.a_3, composer) as Navigator
        val bottomSheetNavigator =
            composerImpl.l(cafe.adriel.voyager.navigator.bottomSheet.b_2.a_3) as BottomSheetNavigator
        y_2.f(
            Unit,
            PortfolioScreenContent2Effect(owner, tabBarViewModel, listState, viewModel, activity, navigator, bottomSheetNavigator, null),
            composer,
        )
        // remember(viewModel) { viewModel.formatter }
        composerImpl.b0(1157296644)
        // When f reports the view model changed, or F() returns i_2.a, the formatter is read anew
        // and stored with m0; otherwise the value stored earlier is reused, so a new viewModel
        // instance gets its own formatter.
        val viewModelChanged = composerImpl.f(viewModel)
        var remembered = composerImpl.F()
        if (viewModelChanged || remembered === i_2.a) {
            remembered = viewModel.formatter
            composerImpl.m0(remembered)
        }
        composerImpl.t(false)
        val formatter =
            remembered as LocalizedFormatter
        // This one reads .value right away and casts it to WhatsNew, so PortfolioScreen gets a
        // snapshot, while the chart and UI state below are passed unread.
        val whatsNewState =
            h_2.d(viewModel.chartState, composer).value as WhatsNew
        val portfolioChart =
            h_2.d(viewModel.chartFlow, composer)
        val portfolioState =
            h_2.d(viewModel.uiState, composer)
        PortfolioScreen(
            listState,
            formatter,
            whatsNewState,
            portfolioChart,
            portfolioState,
            PortfolioScreenContent2Callback3(viewModel),
            PortfolioScreenContent2Callback4(viewModel),
            PortfolioScreenContent2Callback5(viewModel),
            PortfolioScreenContent2Callback12(viewModel),
            PortfolioScreenContent2Callback13(viewModel),
            PortfolioScreenContent2Callback6(viewModel),
            PortfolioScreenContent2Callback7(viewModel),
            viewModel::onPositionsHeaderClick,
            viewModel::onPendingOrdersHeaderClick,
            PortfolioScreenContent2Callback10(viewModel),
            PortfolioScreenContent2Callback11(viewModel),
            PortfolioScreenContent2Callback14(viewModel),
            PortfolioScreenContent2Callback15(viewModel),
            composer,
            64,
            0,
        )
    }
}
