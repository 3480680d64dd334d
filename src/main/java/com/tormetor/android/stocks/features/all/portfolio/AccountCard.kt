/*
 * Builds Compose pieces of the portfolio screen. AccountCard stacks the title and value labels
 * from PortfolioValues over the top-up and account buttons from PortfolioButtons. EmptyPortfolio
 * draws a centred image, title and message. PortfolioScreen switches between a centred loading bar
 * and a LazyColumn whose items come from PortfolioScreenLazyColumnContent, which is given the
 * screen's states, formatter and every click callback.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioMarketsClosedMessage
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioValue
import com.tormetor.android.stocks.ui.button.secondaryButton
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import app.money.format.LocalizedFormatter
import whatsnew.WhatsNew
import whatsnew.WhatsNewItem
import app.portfolio.state.PortfolioState
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.portfolio.chart.ChartState
import com.tormetor.android.stocks.features.all.portfolio.holdings.PortfolioOrder

/**
 * Lays out the account summary with the values in list first, then the buttons; only the
 * PortfolioValue and PortfolioMarketsClosedMessage entries of list are drawn, and entries of any
 * other type are ignored.
 */
@Composable
internal fun AccountCard(
        title: String,
        list: List<Any>,
        onAccountDetailsClick: () -> Unit,
        onTopUpClick: () -> Unit,
        isTopUpHidden: Boolean,
        modifier: Modifier = Modifier

){
    // The caller's modifier comes first, so the padding added after it sits inside whatever size
    // or position the caller set.
    Column(
            modifier = modifier
                    .padding(horizontal = Dimens.spacingLarge)
                    .padding(top = Dimens.spacingSmall,
                            bottom = Dimens.spacingTiny
                    ),
            horizontalAlignment = Alignment.Start
    ){
        PortfolioValues(
                title,
                list,
        )
        PortfolioButtons(
                isTopUpHidden,
                onTopUpClick,
                onAccountDetailsClick
        )
    }
}

/**
 * One label and value line: the label in the regular style and the description in bold,
 * top-aligned so a description that wraps stays level with the label's first line.
 */
@Composable
private fun LabelItem(
        label: String,
        description: String,
        modifier: Modifier = Modifier
){
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingTiny),
            verticalAlignment = Alignment.Top
    ){
        Text(
                text = label,
                style = regularTextStyle(14, 0, 0L, 6)
        )
        Text(
                text = description,
                style = boldTextStyle(14, 0, 0L, 6)
        )
    }
}

/**
 * A single line of secondary-coloured text, used for the markets-closed notes.
 */
@Composable
private fun LabelMessage(
        message: String,
        modifier: Modifier = Modifier
){
    Text(
            text = message,
            modifier = modifier,
            color = MaterialTheme.colors.getSecondaryTextColor(),
            style = regularTextStyle(14, 0, 0L, 6)
    )

}

/**
 * The button row: top-up first when shown, then account details; SpaceAround spreads the spare
 * width around both buttons, or around the single one.
 */
@Composable
private fun PortfolioButtons(
        isTopUpHidden: Boolean,
        onTopUpClick: () -> Unit,
        onAccountDetailClick: () -> Unit,
        modifier: Modifier = Modifier
){
    Row(
            modifier = modifier
                    .padding(top = Dimens.spacingMediumSmall),
            horizontalArrangement = Arrangement.SpaceAround,
    ){
        // The spacer sits inside this branch so no leading gap remains when top-up is hidden.
        if(!isTopUpHidden){
            secondaryButton(
                    text = stringResource(R.string.portfolio_screen_account_value_add_money),
                    onClick = onTopUpClick
            )
            Spacer(modifier = Modifier.width(Dimens.spacingMedium))
        }
        // The account details button is shown whatever isTopUpHidden is.
        secondaryButton(
                text = stringResource(R.string.portfolio_screen_account_value_button),
                onClick = onAccountDetailClick
        )
    }
}

/**
 * Draws the title, one LabelItem per PortfolioValue in list order, then, if there are any, a gap
 * and the markets-closed lines.
 */
@Composable
private fun PortfolioValues(
        title: String,
        portfolioValues: List<Any>,
        modifier: Modifier = Modifier,
){

    Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
    ){
        // UI tests locate this node by the "ACCOUNT_VALUE" tag, so the string must not change.
        Text(
                text = title,
                color = MaterialTheme.colors.getSecondaryTextColor(),
                modifier = Modifier.testTag("ACCOUNT_VALUE"),
                style = boldTextStyle(34, 0, 0L, 6)
        )
        // The list is filtered again only when a new portfolioValues (by equality) arrives.
        val values = remember(portfolioValues) {
            portfolioValues.filterIsInstance<PortfolioValue>()
        }
        values.forEach {
            // The label is a string resource id resolved here; the description is shown as given.
            LabelItem(
                    stringResource(it.label),
                    it.description
            )
        }
        val marketsClosedMessages = remember(portfolioValues) {
            portfolioValues.filterIsInstance<PortfolioMarketsClosedMessage>()
        }
        // The gap is shown only when at least one markets-closed item exists.
        if (marketsClosedMessages.isNotEmpty()){
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        }
        // One line is drawn per markets-closed item, and each shows the same string resource.
        marketsClosedMessages.forEach {
            LabelMessage(stringResource(R.string.portfolio_markets_closed))
        }
    }
}

/**
 * A centred empty-state block of image, title and message; unlike the other composables here, its
 * modifier has no default, so every caller must pass one.
 */
@Composable
internal fun EmptyPortfolio(
        @DrawableRes imageRes: Int,
        titleText: String,
        messageText: String,
        modifier: Modifier
){
    // The GUEST_PORTFOLIO tag is added after the caller's modifier, so UI tests can find this
    // block.
    Column(
            modifier = modifier.testTag("GUEST_PORTFOLIO"),
            horizontalAlignment = Alignment.CenterHorizontally
    ){
        // A fixed 200dp box keeps the text position stable whatever the image's own size. Fit
        // scales the image to stay inside it.
        Box(modifier = Modifier.height(200.dp)){
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
            )
        }
        Text(
                text = titleText,
                color = MaterialTheme.colors.getSecondaryTextColor(),
                modifier = Modifier.padding(top = Dimens.spacingMediumLarge),
                style = boldTextStyle(20, 0, 0L, 6)
        )
        // Only the message is centre-aligned as text, so it stays centred when it wraps onto
        // several lines; the title is centred only as a block.
        Text(
                text = messageText,
                color = MaterialTheme.colors.getSecondaryTextColor(),
                modifier = Modifier.padding(top = Dimens.spacingSmallMedium),
                textAlign = TextAlign.Center,
                style = regularTextStyle(18, 0, 0L, 6)
        )
    }
}


/**
 * The portfolio list: the loading bar while the portfolio loads, else the empty state or the
 * account card, chart, what's new and holdings of the loaded portfolio.
 */
@Composable
internal fun PortfolioScreen(
        listState: LazyListState,
        formatter: LocalizedFormatter,
        whatsNew: WhatsNew?,
        chartState: State<ChartState?>,
        state: State<PortfolioState?>,
        onCashBalanceClick: () -> Unit,
        onSelectTimeFrame: (PriceChartTimeFrame) -> Unit,
        onChartLongPress: () -> Unit,
        onAccountDetailsClick: () -> Unit,
        onTopUpClick: () -> Unit,
        onPositionClick: (AssetItem) -> Unit,
        onPositionValueClick: () -> Unit,
        onPositionHeaderClick: (SecurityType) -> Unit,
        onPendingOrdersHeaderClick: () -> Unit,
        onOrderClick: (PortfolioOrder) -> Unit,
        onFindStocksClick: () -> Unit,
        onWhatsNewClick: (WhatsNewItem) -> Unit,
        onScrollEvent: () -> Unit,
){
    // derivedStateOf recomputes its Boolean when a state object it reads changes, and readers
    // recompose only when that Boolean flips; remember keyed on state keeps one derived object for
    // each State passed in.
    val isLoading by remember(state) { derivedStateOf(IsLoadingPredicate(state)) }
    // Only one branch is in the composition at a time, the loader or the list.
    Box {
        if(isLoading){
            // The fillMaxSize Box with Center alignment puts the loading bar in the middle of the
            // screen.
            Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
            ){
                LoadingBar()
            }
        }else {
            // listState comes from the caller, so the scroll position survives while the list
            // leaves the composition during loading. ::invoke passes the content object's invoke
            // as the LazyListScope block, with every callback handed through unchanged.
            LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    content = PortfolioScreenLazyColumnContent(
                            state, chartState, formatter, whatsNew, onSelectTimeFrame, onChartLongPress,
                            onAccountDetailsClick, onTopUpClick, onCashBalanceClick, onPositionClick,
                            onPositionValueClick, onPositionHeaderClick, onPendingOrdersHeaderClick, onOrderClick,
                            onFindStocksClick, onWhatsNewClick, onScrollEvent,
                    )::invoke
            )
        }
    }
}
