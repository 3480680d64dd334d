/*
 * Draws the product page. ProductProfileContent sets up a Scaffold whose top bar and list receive
 * the same LazyListState. productProfileContent shows a centred loading bar until the view model's
 * state is a LoadedState. After that it builds the sections in a fixed order, handing slices of
 * the state over as State objects and the view-model actions as action objects. The composables
 * after it draw single pieces: top bar, header, buy and sell, actions, plan buttons and the
 * volatile message. The suspend functions at the end turn clicks into view-model emissions, and
 * four of them emit straight onto chartRequests.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.common.domain.model.raltatec.create.AssetWithPercentage
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.product.stats.productStats
import com.tormetor.android.stocks.features.all.product.widget.ProductOrderItemContent
import com.tormetor.android.stocks.features.all.product.widget.ProductOrdersHeader
import com.tormetor.android.stocks.features.all.product.widget.ProductPosition
import com.tormetor.android.stocks.ui.button.FollowStatus
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens

/** The product page: its top bar over the list of the product's sections. */
@Composable
fun ProductProfileContent(
    profileViewModel: ProductProfileViewModel,
    scaffoldState: ScaffoldState,
    onBackTouched: () -> Unit,
) {
    // The list state is remembered here, so the scroll position survives recomposition and both
    // the top bar and the list share it.
    val listState = rememberLazyListState()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { ProductProfileScreenBody(profileViewModel, listState, onBackTouched)() },
        content = { padding: PaddingValues -> productProfileContent(listState, profileViewModel, Modifier.padding(padding)) },
    )
}

/** The product's sections once it has loaded, or the loading bar before. */
@Composable
fun productProfileContent(listState: LazyListState, viewModel: ProductProfileViewModel, modifier: Modifier) {
    val delegate = viewModel.state.collectAsState()
    // Any state that is not a LoadedState shows only the loading bar and returns before the list
    // is built.
    val state = delegate.value as? LoadedState ?: return Box(modifier.fillMaxSize()) {
        LoadingBar(modifier = Modifier.align(Alignment.Center))
    }
    // Each slice is remembered per loaded state object. A new state object creates new State
    // wrappers that read its fields, while the same object reuses them.
    val securityState = remember(state) { derivedStateOf { state.securityState } }
    val chartState = remember(state) { derivedStateOf { state.chartState } }
    val buySellState = remember(state) { derivedStateOf { state.buySellState } }
    val glossaryFirstTime = remember(state) { derivedStateOf(GlossaryFirstTimeLambda(state)) }
    // True when the last visible item is the list's last item. For 12 items with index 11 visible,
    // this is true. An empty list gives a null index, which never equals −1, so it stays false.
    val scrolledToEnd by remember(listState) {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 }
    }
    // One horizontal padding shared by the rows that do not bring their own.
    val itemModifier = Modifier.padding(horizontal = Dimens.spacingLarge)
    LazyColumn(modifier = modifier.testTag("ProductProfile"), state = listState) {
        // The security header is always the first item.
        item { ProductProfileColumnItem(securityState).invoke(this) }
        item {
            // The chart gets the formatter, three actions, and the security and chart slices.
            ChartItem(
                viewModel.formatter, ProductMarketStateClickAction(viewModel), ProductSelectTimeFrameAction(viewModel),
                ProductFullscreenAction(viewModel), securityState, chartState,
            ).invoke(this)
        }
        // A second market-state action object is created here, separate from the one given to the
        // chart item.
        item { MarketStateItem(ProductMarketStateClickAction(viewModel), chartState).invoke(this) }
        // The buy and sell item reads only its own slice of the state.
        item { BuySellItem(ProductBuyClickAction(viewModel), ProductSellClickAction(viewModel), buySellState).invoke(this) }
        item {
            // The savings-plan item gets the whole loaded state and three separate actions: add to
            // plan, create plan and edit plan.
            SavingsPlanItem(
                state, ProductSavingsPlanClickAction(viewModel), ProductCreateSavingsPlanClickAction(viewModel), SavingsPlanEditAction(viewModel),
            ).invoke(this)
        }
        // The restriction message item gets the whole state and the crypto action.
        item { RestrictionMessageItem(state, ProductCryptoClickAction(viewModel)).invoke(this) }
        // The position row is added only while the state has a position.
        state.positionState?.let { position ->
            item { ProductPosition(position, ProductPositionClickAction(viewModel), itemModifier) }
        }
        // The orders header and rows are added only when there is at least one pending order. Rows
        // are addressed by index and have no keys.
        if (state.pendingOrders.isNotEmpty()) {
            item { ProductOrdersHeader(itemModifier) }
            items(state.pendingOrders.size) { index ->
                ProductOrderItemContent(state.pendingOrders, index, itemModifier, ProductPendingOrderClickAction(viewModel))
            }
        }
        // Called straight in the list builder rather than inside an item, so it adds its own
        // entries to the list.
        productStats(state.stats, itemModifier)
        item {
            Column(modifier = itemModifier) {
                // The section title always shows. The description text follows only when there is
                // one.
                Text(text = stringResource(R.string.product_profile_section_title_information))
                state.securityState.description?.let { Text(text = it) }
            }
        }
        // The tags row exists only when tags are present. It scrolls horizontally inside this
        // vertical list.
        state.securityState.tags?.let { tags ->
            item { LazyRow(contentPadding = PaddingValues(horizontal = Dimens.spacingLarge)) { DescriptionTagsRow(tags, ProductTagClickAction(viewModel)).invoke(this) } }
        }
        // The volatile item is always added, and its holder decides from the security slice what
        // to draw.
        item { VolatileMessageItem(securityState).invoke(this) }
        item {
            // The glossary item receives the end-of-list flag, the view model's first-time updater
            // and the derived first-time state.
            GlossaryItemContent(
                ProductGlossaryClickAction(viewModel), scrolledToEnd, viewModel::updateGlossaryFirstTime, glossaryFirstTime,
            ).invoke(this)
        }
        // The key-information link is added only when the security has a KID.
        if (state.securityState.kid != null) {
            item {
                Text(
                    text = stringResource(R.string.product_profile_info_key_information),
                    modifier = itemModifier.clickable(onClick = ProductKidClickAction(viewModel)),
                )
            }
        }
    }
}

/**
 * The bar is a 56 dp column whose row takes the leftover height, leaving room for the divider. The
 * three slots are weighted 1:2:1, so the title stays centred between back and actions.
 */
@Composable
fun ProductTopBar(
    isExpanded: Boolean,
    securityState: SecurityState?,
    onBack: @Composable () -> Unit,
    actions: @Composable BoxScope.() -> Unit,
) = Column(modifier = Modifier.height(56.dp)) {
    Row(modifier = Modifier.padding(horizontal = Dimens.spacingLarge).weight(1f), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f)) { onBack() }
        // The title shows once the header has scrolled off.
        Column(modifier = Modifier.weight(2f), horizontalAlignment = Alignment.CenterHorizontally) {
            if (!isExpanded) {
                // A null security state gives empty name and bid lines rather than hiding the
                // title.
                Text(text = securityState?.name.orEmpty(), maxLines = 1)
                Text(text = securityState?.bid.orEmpty(), maxLines = 1)
            }
        }
        Box(modifier = Modifier.weight(1f), content = actions)
    }
    // The divider appears only once the bar shows the title, which happens when it is not
    // expanded.
    if (!isExpanded) Divider()
}

/**
 * The back arrow carries a test tag for UI tests.
 */
@Composable
fun navigationIcon(onBack: () -> Unit) = Icon(
    painter = painterResource(R.drawable.ic_back_arrow),
    contentDescription = null,
    modifier = Modifier.clickable(onClick = onBack).testTag("ProductProfile.Back"),
)

/**
 * Each value gets its own test tag. The performance is followed by a space and the localized
 * "today" suffix.
 */
@Composable
fun ProductHeader(name: String, value: String, performance: String, modifier: Modifier = Modifier) =
    Column(modifier = modifier) {
        Text(text = name, modifier = Modifier.testTag("ProductHeader.Name"))
        Text(text = value, modifier = Modifier.testTag("ProductHeader.Price"))
        Row {
            Text(text = performance, modifier = Modifier.testTag("ProductHeader.Performance"))
            Text(text = " " + stringResource(R.string.product_profile_header_percentage_today))
        }
    }

/**
 * Each visible button has weight 1: one button alone fills the row, and two split it. Each button
 * shows when its show flag is set and is enabled by its enabled flag.
 */
@Composable
fun buyAndSellButtons(buySellState: BuySellState, onBuyClick: () -> Unit, onSellClick: () -> Unit, modifier: Modifier = Modifier) =
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)) {
        if (buySellState.showBuy) {
            Button(onClick = onBuyClick, enabled = buySellState.buyEnabled, modifier = Modifier.weight(1f).testTag("BuyButton")) {
                // The buy label is a boxed string unboxed with the context. The sell label is a
                // fixed resource.
                Text(text = LocalContext.current.unbox(buySellState.buyText))
            }
        }
        if (buySellState.showSell) {
            Button(onClick = onSellClick, enabled = buySellState.sellEnabled, modifier = Modifier.weight(1f).testTag("SellButton")) {
                Text(text = stringResource(R.string.product_profile_button_sell))
            }
        }
    }

/**
 * The alert icon is left out when its status says it is gone. The follow text reads unfollow only
 * for FOLLOWING and follow for any other status.
 */
@Composable
fun productActions(
    alertStatus: ProductAlertStatus,
    followStatus: FollowStatus,
    onNotificationClick: () -> Unit,
    onFollowingClick: () -> Unit,
    onFullscreenClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
    // The icon comes from the status's own drawable.
    if (!alertStatus.isGone()) {
        Icon(
            painter = painterResource(alertStatus.drawable),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onNotificationClick).testTag("ProductActions.Alert"),
        )
    }
    Text(
        text = stringResource(
            if (followStatus == FollowStatus.FOLLOWING) R.string.product_profile_button_unfollow else R.string.product_profile_button_follow
        ),
        modifier = Modifier.clickable(onClick = onFollowingClick).testTag("ProductActions.Follow"),
    )
    // The fullscreen icon always shows.
    Icon(
        painter = painterResource(R.drawable.ic_fullscreen),
        contentDescription = null,
        modifier = Modifier.clickable(onClick = onFullscreenClick).testTag("ProductActions.Fullscreen"),
    )
}

/**
 * The three buttons are independent, so any combination of them can show, including none.
 */
@Composable
fun planButtons(
    savingsPlanState: SavingsPlanState,
    onAddToSavingsPlanClick: () -> Unit,
    onCreateSavingsPlanClick: () -> Unit,
    onEditSavingsPlanClick: () -> Unit,
) = Column(modifier = Modifier.padding(horizontal = Dimens.spacingLarge)) {
    // A label for adding to a plan shows the filled button, and a null label leaves it out.
    savingsPlanState.addToPlan?.let { label ->
        Button(onClick = onAddToSavingsPlanClick, modifier = Modifier.fillMaxWidth()) { Text(text = LocalContext.current.unbox(label)) }
    }
    if (savingsPlanState.createPlan) {
        OutlinedButton(onClick = onCreateSavingsPlanClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.product_profile_button_create_savings_plan))
        }
    }
    if (savingsPlanState.editPlan) {
        OutlinedButton(onClick = onEditSavingsPlanClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.product_profile_button_edit_savings_plan))
        }
    }
}

/**
 * The title and subtitle are joined with a space into one Text.
 */
@Composable
fun volatileMessage(modifier: Modifier = Modifier) = Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
    Icon(painter = painterResource(R.drawable.ic_product_details_volatile), contentDescription = null)
    Text(
        text = stringResource(R.string.product_profile_volatile_message_title) + " " +
            stringResource(R.string.product_profile_volatile_message_subtitle),
    )
}

/**
 * Reading value inside composition subscribes the caller to changes of this State.
 */
internal fun State<SecurityState>.unwrapTitleState(): SecurityState = value

/** The actions of the product page's sections: each sends the screen what to do on [effects]. */
internal suspend fun onPositionClick(viewModel: ProductProfileViewModel, profile: ProfileResponse) = viewModel.emitPositionClick(profile)

/**
 * Each of these three hands the click straight to the view model's matching emit method.
 */
internal suspend fun onPendingOrderClick(viewModel: ProductProfileViewModel, order: SecurityOrder) = viewModel.emitPendingOrderClick(order)

internal suspend fun onTagClick(viewModel: ProductProfileViewModel, tag: Tag) = viewModel.emitTagClick(tag)

internal suspend fun openFullscreen(viewModel: ProductProfileViewModel) = viewModel.emitOpenFullscreen()

/**
 * Wraps the plan action in an AddToSavingsPlanAction and runs it at once.
 */
internal suspend fun onAddToSavingsPlanClick(viewModel: ProductProfileViewModel, action: SavingsPlanAction) =
    AddToSavingsPlanAction(viewModel, action).invoke()

/**
 * The KID url is passed on as is, null included.
 */
internal suspend fun onKidClick(viewModel: ProductProfileViewModel, url: String?) = viewModel.chartRequests.emit(ShowKid(url))

/**
 * The crypto click emits the secondary default event.
 */
internal suspend fun onCryptoClick(viewModel: ProductProfileViewModel) = viewModel.chartRequests.emit(ProductProfileDefaultEvent.secondary)

/**
 * A new plan starts with this one security, with no percentage set, and is named after the
 * security in plain text.
 */
internal suspend fun onCreateSavingsPlanClick(viewModel: ProductProfileViewModel, profile: ProfileResponse) =
    viewModel.chartRequests.emit(
        CreateSavingsPlan(assets = listOf(AssetWithPercentage(profile.security.id, null)), name = com.tormetor.android.stocks.common.domain.BoxedString.Plain(profile.security.name))
    )

/**
 * The glossary event carries its content screen and an optional click-tracking name.
 */
internal suspend fun onGlossaryClick(delegate: ProductProfileViewModel, contentScreen: ContentScreen, clickTrackName: String?) =
    delegate.chartRequests.emit(ShowGlossary(contentScreen, clickTrackName))
