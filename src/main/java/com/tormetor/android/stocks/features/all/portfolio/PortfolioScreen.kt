/*
 * Portfolio tab screen built with Compose: a tab-bar scaffold whose top bar carries a free-share
 * gift action and a collapsed account-value title, with the portfolio list as its body.
 * PortfolioViewModel comes from getViewModel, while TabBarViewModel is taken from the hosting
 * activity and is handed to both the nav bar and the body. ScreenBody starts a one-time lifecycle
 * effect and collects the view model's flows as state. It then passes those states and click
 * handlers wrapping the view model to PortfolioScreenUpdate, and calls the result at once. The
 * collapsed title renders only while uiState is Loaded.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.app.findStocksActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import cafe.adriel.voyager.hilt.componentActivity
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.portfolio.model.AccountValueStatus
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.features.all.tabbar.widget.NavBar
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBarFreeShare
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBarScaffold
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.theme.Blue
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.ui.theme.mediumTextStyle
import app.portfolio.state.Loaded
import kotlinx.coroutines.launch

class PortfolioScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // One list state feeds both NavBar and ScreenBody, so the bar and the list see the same
        // scroll position.
        val scroll = rememberLazyListState()
        val model = getViewModel<PortfolioViewModel>()
        val ctx = LocalContext.current

        // The tab bar view model is scoped to the hosting activity, not to this screen
        val tabBarView: TabBarViewModel = viewModel(ctx.componentActivity())

        // NavBar supplies the user state and the two vertical offsets to the actions slot; the
        // free-share click is wrapped in PortfolioFreeShareClickRef around the screen's view
        // model.
        TabBarScaffold(
            topBar = {
                NavBar(
                    scroll,
                    model = tabBarView,
                    actions = { userState, collapsedOffset, offset, modifier ->
                        FreeShare(userState, collapsedOffset, offset, PortfolioFreeShareClickRef(model), modifier)
                    },
                    collapsedTitle = { _, modifier ->
                        PortfolioCollapsedTitle(modifier, model)
                    }
                )
            },
            content = {
                ScreenBody(model, scroll, tabBarView)
            }
        )
    }

    @Composable
    private fun FreeShare(
        userState: UserState,
        collapsedOffset: Dp,
        offset: Dp,
        onFreeShareClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val model = getViewModel<PortfolioViewModel>()
        val context = LocalContext.current
        // Unless the user state reports deposit ready or blocked, this returns early and emits no
        // free-share UI at all.
        if (!userState.isDepositReadyOrBlocked()) {
            return
        }

        // The button text is resolved during composition, so it follows whatever value
        // mgmButtonText holds when this recomposes.
        val mgmButtonText = model.mgmButtonText.resolve()

        // The click runs the caller's callback first and only then starts InviteFriendsActivity,
        // so the wrapped reference always fires before navigation.
        FreeShare(
            mgmLabel = mgmButtonText,
            onFreeShareClick = {
                onFreeShareClick()
                context.startActivity(InviteFriendsActivity.getIntent(context))
            },
            collapsedOffset = collapsedOffset,
            offset = offset,
            modifier = modifier
        )
    }

    @Composable
    private fun FreeShare(
        mgmLabel: String,
        onFreeShareClick: () -> Unit,
        collapsedOffset: Dp,
        offset: Dp,
        modifier: Modifier = Modifier
    ) {
        // The label and the gift icon share one Box and the same click handler; the label is
        // shifted by collapsedOffset and the icon by offset, so the caller can move each one
        // separately.
        Box(modifier = modifier) {
            TabBarFreeShare(
                mgmLabel,
                onFreeShareClick,
                Modifier.offset(y = collapsedOffset)
            )

            Icon(
                painter = painterResource(R.drawable.ic_gift),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onFreeShareClick)
                    .offset(y = offset),
                tint = MaterialTheme.colors.secondary
            )
        }
    }

    @Composable
    fun PortfolioCollapsedTitle(
        modifier: Modifier = Modifier,
        viewModel: PortfolioViewModel = getViewModel()
    ) {
        // Collecting here recomposes the title on every uiState emission.
        val state = viewModel.uiState.collectAsState()
        val accountValueState = state.value

        // For any state other than Loaded the title composes nothing, leaving the collapsed bar
        // without a title.
        if (accountValueState is Loaded) {
            val accountValue = accountValueState.value
            // Keyed on accountValue, so the derived status is rebuilt only when a new account
            // value arrives, not on every recomposition.
            val status = remember(accountValue) { derivedStateOf(PortfolioCollapsedTitleStatus(accountValueState)) }.value

            Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = accountValue.total,
                    textAlign = TextAlign.Center,
                    style = mediumTextStyle(16)
                )

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Chevron rotation and tint follow the direction of the account value change
                    val (degrees, color) = when (status) {
                        // The when is exhaustive over the three statuses: Negative gives 90
                        // degrees with the error colour, Positive gives 0 degrees with Blue, and
                        // Equal gives 45 degrees with the theme content colour.
                        AccountValueStatus.Negative -> 90f to MaterialTheme.colors.error
                        AccountValueStatus.Positive -> 0f to Blue
                        AccountValueStatus.Equal -> 45f to MaterialTheme.colors.getContentColor()
                    }

                    // The Animatable is created once with the first status's degrees and keeps its
                    // current value afterwards; later changes reach it only through the effect
                    // below, which restarts whenever status changes and receives the new target
                    // degrees.
                    val rotation = remember { Animatable(degrees) }
                    LaunchedEffect(status, block = PortfolioCollapsedTitleRotation(rotation, degrees))

                    // The icon reads rotation.value rather than degrees, so its angle follows the
                    // Animatable while the tint switches to the new colour at once.
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_top_right),
                        contentDescription = null,
                        modifier = Modifier.rotate(rotation.value),
                        tint = color
                    )

                    // The performance text uses the same colour as the chevron, so both signal the
                    // same direction.
                    Text(
                        text = accountValue.performance,
                        color = color,
                        textAlign = TextAlign.Center,
                        style = boldTextStyle(14)
                    )
                }
            }
        }
    }
}

/**
 * The portfolio list under the nav bar, with the screen's effects (tab reselection, events,
 * reloads and websocket updates while resumed).
 */
@Composable
private fun ScreenBody(viewModel: PortfolioViewModel, listState: LazyListState, tabBarViewModel: TabBarViewModel) {
    val activity = findStocksActivity(LocalContext)
    val owner = LocalLifecycleOwner.current
    val navigator = LocalNavigator.currentOrThrow
    val bottomSheetNavigator = LocalBottomSheetNavigator.current
    // Keyed on Unit, this effect starts once when ScreenBody enters composition and is not
    // restarted if the owner, navigator or view models change later; it keeps the values captured
    // at that first launch.
    LaunchedEffect(Unit) {
        portfolioLifecycleEffect(owner, tabBarViewModel, listState, viewModel, activity, navigator, bottomSheetNavigator)
    }
    // The formatter is read once per view model instance instead of on each recomposition.
    val formatter = remember(viewModel) { viewModel.formatter }
    // whatsNew is read by value through the delegate, while chartState and state are passed on as
    // State objects, so their values are read inside PortfolioScreenUpdate.
    val whatsNew by viewModel.chartState.collectAsState()
    val chartState = viewModel.chartFlow.collectAsState()
    val state = viewModel.uiState.collectAsState()
    // PortfolioScreenUpdate returns something that the trailing parentheses invoke right away; the
    // two header callbacks launch suspend calls in the view model's scope, so those calls are tied
    // to the view model rather than to this composition.
    PortfolioScreenUpdate(
        listState,
        formatter,
        whatsNew,
        chartState,
        state,
        onCashBalanceClick = CashBalanceClickReference(viewModel),
        onSelectTimeFrame = SelectTimeFrameReference(viewModel),
        onChartLongPress = ChartLongPressReference(viewModel),
        onAccountDetailsClick = PortfolioInfoClickReference(viewModel),
        onTopUpClick = TopUpClickReference(viewModel),
        onPositionClick = PositionClickReference(viewModel),
        onPositionValueClick = PositionValueClickReference(viewModel),
        onPositionHeaderClick = { type -> viewModel.viewModelScope.launch { viewModel.onPositionsHeaderClick(type) } },
        onPendingOrdersHeaderClick = { viewModel.viewModelScope.launch { viewModel.onPendingOrdersHeaderClick() } },
        onOrderClick = OrderClickReference(viewModel),
        onFindStocksClick = FindStocksClickReference(viewModel),
        onWhatsNewClick = WhatsNewClickReference(viewModel),
        onScrollEvent = WhatsNewListScrollReference(viewModel),
    )()
}
