/*
 * Renders a product profile screen in Jetpack Compose and also holds a set of unrelated standalone
 * helpers. The screen entry point obtains a ProductProfileViewModel through a Hilt activity
 * factory, wraps the content in a Scaffold with a custom top bar, and passes the list state and
 * view model to the inner screen. That inner screen shows a loading bar until the view model's
 * state is Loaded, then renders a LazyColumn of sections whose click handlers all route back to
 * view model methods. Scroll position drives three things: the top bar's title slide and divider,
 * a one-shot end-of-list callback, and a notification that scrolls to the end. The helpers cover
 * several jobs: half-serialized delivery of RxJava signals through a shared work counter and error
 * container, a single-thread executor with a shutdown hook, doubling of a 16-byte block, hash
 * combining, Hilt component lookup, and one-time creation of an analytics context.
 */
package com.tormetor.android.stocks.features.all.product

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.e0_2
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.portfolio.chart.ApplicationContexts
import com.tormetor.android.stocks.features.all.tooltip.NewFeatureNotification
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.ui.button.BuxButton
import com.tormetor.android.stocks.ui.button.FollowButton
import com.tormetor.android.stocks.ui.button.FollowStatus
import com.tormetor.android.stocks.ui.crypto.CryptoDisclaimer
import com.tormetor.android.stocks.ui.disclaimer.ExpandableDisclaimer
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.secondaryTextColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.google.android.gms.internal.mlkit_vision_barcode.e7_2
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.ui.theme.mediumTextStyle
import com.rudderstack.android.sdk.core.RudderContext
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import formatting.ProductFormatter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.internal.util.AtomicThrowable
import kotlinx.coroutines.launch
import org.reactivestreams.Subscriber
import shapes.ButtonShapes
import threads.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds the one RudderContext that initRudderContext creates. It stays null until the first call,
 * and later calls never replace it.
 */
var cachedRudderContext: RudderContext? = null

/**
 * Delivers onNext only when no other signal is in flight. wip goes from 0 to 1 around the call,
 * and any value arriving while wip is non-zero is dropped. If a terminal signal arrived during
 * onNext, it incremented wip, so the decrement does not reach 0. This caller then finishes the
 * consumer through errors, which the terminal call deferred because it saw wip already non-zero.
 */
fun <T> halfSerializeOnNext(observer: Observer<in T>, value: T, wip: AtomicInteger, errors: AtomicThrowable) {
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        observer.onNext(value)
        if (wip.decrementAndGet() != 0) {
            errors.tryTerminateConsumer(observer)
        }
    }
}

/**
 * Subscriber variant of the onNext half-serializer. It returns true only when the value was
 * delivered and no terminal signal raced it. It returns false when the value was dropped because
 * wip was busy, or when a concurrent terminal signal was flushed here after delivery.
 */
fun <T> halfSerializeOnNextToSubscriber(
    subscriber: Subscriber<in T>,
    value: T,
    wip: AtomicInteger,
    errors: AtomicThrowable
): Boolean {
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        subscriber.onNext(value)
        if (wip.decrementAndGet() == 0) {
            return true
        }
        errors.tryTerminateConsumer(subscriber)
    }
    return false
}

/**
 * Asks the resources for the package that owns a Play services string id. If that id cannot be
 * resolved, it falls back to the app's own package name, so the call never throws
 * Resources.NotFoundException.
 */
fun getGooglePlayServicesResourcePackageName(context: Context): String {
    return try {
        context.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    } catch (e: Resources.NotFoundException) {
        context.packageName
    }
}

/**
 * Checks only the first count slots. With count 0 it accepts any array, and a count larger than
 * the array fails with an index error before any null check on the missing slots. For example,
 * with count 3 and elements [a, null, c], it throws "at index 1".
 */
fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
    for (index in 0 until count) {
        if (elements[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
}

/**
 * Wraps BuxButton with a label that is resolved in the current composition, so a BoxedString can
 * carry either literal or resource-backed text.
 */
@Composable
fun AddToPlanButton(label: BoxedString, onClick: () -> Unit, modifier: Modifier = Modifier) {
    BuxButton(
        modifier = modifier,
        text = label.resolve(currentComposer),
        onClick = onClick,
    )
}

/**
 * Outlined variant of BuxButton: a 1dp primary-colour border drawn in the rounded button shape,
 * plus an empty icon slot. The plan buttons in PlanButtons use it for their create and edit
 * actions.
 */
@Composable
fun InvestmentPlanButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    BuxButton(
        modifier = modifier.border(BorderStroke(1.dp, MaterialTheme.colors.primary), ButtonShapes.rounded),
        text = text,
        colors = e0_2.b(0L, 0L, currentComposer, 7),
        onClick = onClick,
        icon = {},
    )
}

/**
 * The list holds exactly five items in a fixed order: actions, buy/sell, plan buttons, description
 * and disclaimers. The end-of-list check in ProductProfileScreen therefore becomes true when item
 * index 4 is visible.
 */
@Composable
fun ProductProfileColumn(
    state: ProductProfileState.Loaded,
    formatter: ProductFormatter,
    onBuyClick: () -> Unit,
    onSellClick: () -> Unit,
    onTagClick: (String) -> Unit,
    onAlertClick: () -> Unit,
    onFollowClick: () -> Unit,
    onFullscreenClick: () -> Unit,
    onAddToPlanClick: () -> Unit,
    onCreatePlanClick: () -> Unit,
    onEditPlanClick: () -> Unit,
    onInformationClick: () -> Unit,
    onOrderClick: (String) -> Unit,
    onStatClick: (String) -> Unit,
    onShowAllOrdersClick: () -> Unit,
    onGlossaryClick: () -> Unit,
    onNewsClick: (String) -> Unit,
    listState: LazyListState,
    isScrolledToEnd: Boolean,
    modifier: Modifier = Modifier,
) {
    // Each derived value is keyed on the state instance, so it is recreated whenever the view
    // model emits a new Loaded object rather than read from a stale one.
    val orders by remember(state) { derivedStateOf { state.orders } }
    val stats by remember(state) { derivedStateOf { state.stats } }
    val securityState by remember(state) { derivedStateOf { state.securityState } }
    val glossaryFirstTime by remember(state) { derivedStateOf { state.glossaryFirstTime } }
    val buySellState by remember(state) { derivedStateOf { state.buySellState } }
    val chartState by remember(state) { derivedStateOf { state.chartState } }
    // listState is shared with the top bar and the end-of-list logic, so this list's scroll
    // position drives the header animation and the notification.
    LazyColumn(modifier = modifier, state = listState) {
        item {
            ProductActions(
                alertStatus = state.alertStatus,
                followStatus = state.followStatus,
                onAlertClick = onAlertClick,
                onFollowClick = onFollowClick,
                onFullscreenClick = onFullscreenClick,
                modifier = Modifier.padding(horizontal = Dimens.spacingXL),
            )
        }
        item {
            BuyAndSellButtons(
                state = buySellState,
                onBuyClick = onBuyClick,
                onSellClick = onSellClick,
                modifier = Modifier.padding(horizontal = Dimens.spacingXL),
            )
        }
        item {
            PlanButtons(
                state = state.planButtons,
                onAddToPlanClick = onAddToPlanClick,
                onCreatePlanClick = onCreatePlanClick,
                onEditPlanClick = onEditPlanClick,
            )
        }
        item {
            Description(
                description = state.description,
                tags = state.tags,
                onTagClick = onTagClick,
            )
        }
        item {
            Disclaimers(
                information = state.information,
                isCrypto = state.isCrypto,
                onInformationClick = onInformationClick,
                modifier = Modifier.padding(horizontal = Dimens.spacingXL),
            )
        }
    }
}

@Composable
fun ProductTitle(isHeaderVisible: Boolean, height: Dp, title: ProductTitleState, modifier: Modifier = Modifier) {
    // When the header is visible, the title slides up by a full bar height and out of view, and it
    // animates back to 0 once the header scrolls away. With the 56dp bar, the offset moves between
    // -56dp and 0dp.
    val offset by animateDpAsState(targetValue = if (isHeaderVisible) -height else 0.dp)
    val name by remember(title) { derivedStateOf { title.name } }
    val bid by remember(title) { derivedStateOf { title.bid } }
    Column(
        modifier = modifier.offset(y = offset),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null name or bid renders as an empty line rather than collapsing the column, so the
        // title keeps its two-line height.
        Text(
            text = name ?: "",
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = mediumTextStyle(14),
        )
        Text(
            text = bid ?: "",
            color = MaterialTheme.colors.secondaryTextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = regularTextStyle(12, 0, 0L, 6),
        )
    }
}

@Composable
fun BuyAndSellButtons(
    state: BuyAndSellState,
    onBuyClick: () -> Unit,
    onSellClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every visible button gets weight 1f. Two buttons split the row evenly, and a single visible
    // button fills the row.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.spacingL)) {
        if (state.isBuyVisible) {
            // The test tag lets UI tests find the buy button. The label comes from state, while
            // the sell label is a fixed string resource.
            BuxButton(
                modifier = Modifier.weight(1f).testTag("BuyButton"),
                text = state.buyLabel.resolve(currentComposer),
                onClick = onBuyClick,
                enabled = state.isBuyEnabled,
            )
        }
        if (state.isSellVisible) {
            BuxButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.product_profile_button_sell),
                onClick = onSellClick,
                enabled = state.isSellEnabled,
            )
        }
    }
}

@Composable
fun Description(
    description: String?,
    tags: List<String>?,
    onTagClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.product_profile_section_title_information),
            modifier = Modifier.padding(horizontal = Dimens.spacingXL),
            style = boldTextStyle(20, 0, 0L, 6),
        )
        // A null tag list omits the row entirely. Each tag's click handler receives that tag's own
        // text.
        if (tags != null) {
            LazyRow(
                contentPadding = PaddingValues(Dimens.spacingXL, Dimens.spacingM, Dimens.spacingXL, Dimens.spacingM),
            ) {
                items(tags) { tag ->
                    Text(text = tag, modifier = Modifier.clickable { onTagClick(tag) })
                }
            }
        }
        // The section title is always shown, even when both tags and description are null.
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = Dimens.spacingXL),
                style = regularTextStyle(16, 0, 0L, 6),
            )
        }
    }
}

@Composable
fun Disclaimers(
    information: String?,
    isCrypto: Boolean,
    onInformationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The information text itself is never displayed here. A non-null value only enables a
        // fixed link label whose click goes to onInformationClick.
        if (information != null) {
            Text(
                text = stringResource(R.string.product_profile_info_key_information),
                modifier = Modifier.clickable(onClick = onInformationClick),
                color = MaterialTheme.colors.primary,
                style = regularTextStyle(16, 0, 0L, 6),
            )
            Spacer(modifier = Modifier.height(Dimens.spacingL))
        }
        // The quote disclaimer is always shown, and the crypto disclaimer is added below it only
        // for crypto products.
        ExpandableDisclaimer(
            stringResource(R.string.product_profile_quote_disclaimer_title),
            stringResource(R.string.product_profile_quote_disclaimer_subtitle),
        )
        if (isCrypto) {
            Spacer(modifier = Modifier.height(Dimens.spacingXXS))
            CryptoDisclaimer(
                R.string.crypto_compliance_disclaimer_tagged,
                R.string.crypto_compliance_disclaimer_long,
            )
        }
    }
}

@Composable
fun NavigationIcon(onClick: () -> Unit) {
    Icon(
        painter = painterResource(R.drawable.ic_back_arrow),
        contentDescription = null,
        modifier = Modifier.clickable(onClick = onClick),
    )
}

@Composable
fun PlanButtons(
    state: PlanButtonsState,
    onAddToPlanClick: () -> Unit,
    onCreatePlanClick: () -> Unit,
    onEditPlanClick: () -> Unit,
) {
    // The three buttons are independent, so any combination from none to all three can appear.
    // Each one brings its own trailing spacer, which means no gap is left when a button is hidden.
    val addToPlanLabel = state.addToPlanLabel
    if (addToPlanLabel != null) {
        AddToPlanButton(
            label = addToPlanLabel,
            onClick = onAddToPlanClick,
            modifier = Modifier.padding(horizontal = Dimens.spacingXL),
        )
        Spacer(modifier = Modifier.height(Dimens.spacingXS))
    }
    if (state.showCreatePlan) {
        InvestmentPlanButton(
            text = stringResource(R.string.product_profile_button_create_savings_plan),
            onClick = onCreatePlanClick,
            modifier = Modifier.padding(horizontal = Dimens.spacingXL),
        )
        Spacer(modifier = Modifier.height(Dimens.spacingXS))
    }
    if (state.showEditPlan) {
        InvestmentPlanButton(
            text = stringResource(R.string.product_profile_button_edit_savings_plan),
            onClick = onEditPlanClick,
            modifier = Modifier.padding(horizontal = Dimens.spacingXL),
        )
        Spacer(modifier = Modifier.height(Dimens.spacingXS))
    }
}

@Composable
fun ProductActions(
    alertStatus: ProductAlertStatus,
    followStatus: FollowStatus,
    onAlertClick: () -> Unit,
    onFollowClick: () -> Unit,
    onFullscreenClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The alert icon's drawable comes from the alert status, so the icon changes as the status
    // changes while keeping the same click handler.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.spacingS)) {
        Icon(
            painter = painterResource(alertStatus.drawable),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onAlertClick),
            tint = MaterialTheme.colors.primary,
        )
        FollowButton(followStatus, onFollowClick)
        Icon(
            painter = painterResource(R.drawable.ic_fullscreen),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onFullscreenClick),
            tint = MaterialTheme.colors.primary,
        )
    }
}

@Composable
fun ProductHeader(title: String, price: String, change: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = title, style = boldTextStyle(24, 0, 0L, 6))
        Text(text = price, style = mediumTextStyle(40))
        Row {
            Text(text = change, style = regularTextStyle(14, 0, 0L, 6))
            Spacer(modifier = Modifier.width(Dimens.spacingXS))
            Text(
                text = stringResource(R.string.product_profile_header_percentage_today),
                style = regularTextStyle(14, 0, 0L, 6),
            )
        }
    }
}

@Composable
fun ProductProfileScreen(
    listState: LazyListState,
    viewModel: ProductProfileViewModel,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize()) {
        val state = viewModel.state.collectAsState()
        // Any state that is not Loaded counts as loading. The check is derived, so recomposition
        // happens only when the answer flips, not on every emission.
        val isLoading by remember { derivedStateOf { state.value !is ProductProfileState.Loaded } }
        when (isLoading) {
            true -> LoadingBar(modifier = Modifier.align(Alignment.Center))
            false -> {
                // Reads the list's layout info inside derivedStateOf, so scrolling recomputes this
                // value but recomposes only when it changes. With no items laid out, lastOrNull
                // gives null and the count minus one is -1, so the value is false.
                val isScrolledToEnd by remember {
                    derivedStateOf {
                        val layoutInfo = listState.layoutInfo
                        layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
                    }
                }
                // The effect enters composition each time the end becomes visible, so
                // onScrolledToEnd runs once per arrival at the end rather than on every frame
                // spent there.
                if (isScrolledToEnd) {
                    LaunchedEffect(Unit) {
                        viewModel.onScrolledToEnd()
                    }
                }
                // This cast relies on isLoading being false, which means the current value is
                // Loaded.
                val loadedState = state.value as ProductProfileState.Loaded
                // These remembers have no keys. The formatter and callbacks stay bound to the view
                // model seen on first composition, which gives ProductProfileColumn stable lambdas
                // across recompositions.
                val formatter = remember { viewModel.formatter }
                val onBuyClick = remember { viewModel::onBuyClicked }
                val onSellClick = remember { viewModel::onSellClicked }
                val onTagClick = remember { viewModel::onTagClicked }
                val onAlertClick = remember { { viewModel.onAlertClicked() } }
                val onFollowClick = remember { { viewModel.onFollowClicked() } }
                val onFullscreenClick = remember { viewModel::onFullscreenClicked }
                val onAddToPlanClick = remember { viewModel::onAddToPlanClicked }
                val onCreatePlanClick = remember { viewModel::onCreatePlanClicked }
                val onEditPlanClick = remember { { viewModel.onEditPlanClicked() } }
                val onInformationClick = remember { viewModel::onInformationClicked }
                val onOrderClick = remember { viewModel::onOrderClicked }
                val onStatClick = remember { viewModel::onStatClicked }
                val onShowAllOrdersClick = remember { viewModel::onShowAllOrdersClicked }
                val onNewsClick = remember { viewModel::onNewsClicked }
                val onGlossaryClick = remember { viewModel::onGlossaryClicked }
                ProductProfileColumn(
                    state = loadedState,
                    formatter = formatter,
                    onBuyClick = onBuyClick,
                    onSellClick = onSellClick,
                    onTagClick = onTagClick,
                    onAlertClick = onAlertClick,
                    onFollowClick = onFollowClick,
                    onFullscreenClick = onFullscreenClick,
                    onAddToPlanClick = onAddToPlanClick,
                    onCreatePlanClick = onCreatePlanClick,
                    onEditPlanClick = onEditPlanClick,
                    onInformationClick = onInformationClick,
                    onOrderClick = onOrderClick,
                    onStatClick = onStatClick,
                    onShowAllOrdersClick = onShowAllOrdersClick,
                    onGlossaryClick = onGlossaryClick,
                    onNewsClick = onNewsClick,
                    listState = listState,
                    isScrolledToEnd = isScrolledToEnd,
                )
                // Uses a safe cast so that reading it while the state is briefly not Loaded yields
                // false instead of throwing.
                val glossaryFirstTime by remember {
                    derivedStateOf { (state.value as? ProductProfileState.Loaded)?.glossaryFirstTime == true }
                }
                // The notification shows only until the user reaches the end. Its click animates
                // the list toward the end, which makes isScrolledToEnd true and removes it.
                if (glossaryFirstTime && !isScrolledToEnd) {
                    // Created inside the branch, so the scope and any scroll it launched are
                    // cancelled when the notification leaves composition.
                    val scope = rememberCoroutineScope()
                    NewFeatureNotification(
                        onClick = {
                            scope.launch {
                                listState.animateScrollToItem(listState.layoutInfo.totalItemsCount)
                            }
                        },
                        modifier = Modifier.align(Alignment.BottomCenter),
                    )
                }
            }
        }
    }
}

/**
 * The default view model is built from the composition's local owners and cached by remember keyed
 * on the view model class.
 */
@Composable
fun ProductProfileScreen(
    screen: UniqueScreen,
    viewModel: ProductProfileViewModel = run {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        remember(ProductProfileViewModel::class.java) {
            // Fails with IllegalArgumentException if the lifecycle owner cannot supply a default
            // factory, or if there is no view model store.
            val factoryOwner = lifecycleOwner as? HasDefaultViewModelProviderFactory
            requireNotNull(factoryOwner) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val store = viewModelStoreOwner?.viewModelStore
            requireNotNull(store) { "$viewModelStoreOwner is null or have a null viewModelStore" }
            val activity: ComponentActivity = findComponentActivity(context)
            // Wraps the owner's default factory in the Hilt activity factory, so the view model is
            // created with its injected dependencies.
            val factory = DefaultViewModelFactories.getActivityFactory(
                activity,
                factoryOwner.defaultViewModelProviderFactory,
            )
            // The cast assumes the owner's creation extras are mutable and throws
            // ClassCastException otherwise.
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            // The screen is handed to the view model as its navigation argument
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to screen)
            // ViewModelProvider returns an instance already in the store under this class key, so
            // the screen argument only affects the first creation in that store.
            ViewModelProvider(store, factory, extras)[ProductProfileViewModel::class.java]
        }
    },
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    listState: LazyListState = rememberLazyListState(),
    onBackClick: () -> Unit,
) {
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            val title by viewModel.title.collectAsState()
            ProductTopBar(
                isHeaderVisible = listState.firstVisibleItemIndex == 0,
                title = title,
                navigationIcon = { NavigationIcon(onBackClick) },
                actions = {},
            )
        },
    ) { padding ->
        ProductProfileScreen(listState, viewModel, Modifier.padding(padding))
    }
}

@Composable
fun ProductTopBar(
    isHeaderVisible: Boolean,
    title: ProductTitleState,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same 56dp both fixes the bar height and sets the distance the title slides, so the
    // hidden title sits exactly one bar height above its place.
    val height = 56.dp
    Column(modifier = modifier.height(height)) {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacingXL).weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Three equal-weight slots keep the title centred no matter what the side slots
            // contain.
            Box(modifier = Modifier.weight(1f)) {
                navigationIcon()
            }
            ProductTitle(isHeaderVisible, height, title, Modifier.weight(1f))
            Box(modifier = Modifier.weight(1f)) {
                actions()
            }
        }
        if (!isHeaderVisible) {
            Divider()
        }
    }
}

@Composable
fun VolatileMessage(modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_product_details_volatile),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(Dimens.spacingXL))
        val title = stringResource(R.string.product_profile_volatile_message_title)
        val subtitle = stringResource(R.string.product_profile_volatile_message_subtitle)
        // Title and subtitle are built as one annotated string, with only the title in bold, so
        // both wrap as a single paragraph.
        Text(
            text = buildAnnotatedString {
                withStyle(boldTextStyle(16, 0, 0L, 6).toSpanStyle()) {
                    append("$title ")
                }
                append(subtitle)
            },
            style = regularTextStyle(16, 0, 0L, 6),
        )
    }
}

/**
 * Uses one core and one maximum thread with an unbounded queue, so tasks run one at a time in
 * submission order. The discard policy silently drops tasks that are rejected. Wrapping the pool
 * as unconfigurable stops callers from casting it back to ThreadPoolExecutor to change its size.
 */
fun newSingleThreadExecutor(name: String): ExecutorService {
    val threadCount = AtomicLong(1L)
    val threadFactory = NamedThreadFactory(name, threadCount)
    val rejectionPolicy = ThreadPoolExecutor.DiscardPolicy()
    val service = Executors.unconfigurableExecutorService(
        ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>(),
            threadFactory,
            rejectionPolicy,
        )
    )
    val unit = TimeUnit.SECONDS
    // Registers a JVM shutdown hook thread built from the executor's name and service with a
    // seconds time unit. The thread's name includes the executor name.
    Runtime.getRuntime().addShutdownHook(
        Thread(
            com.google.firebase.crashlytics.internal.common.s_2(name, service, unit),
            "Crashlytics Shutdown Hook for $name",
        )
    )
    return service
}

/** Doubles a 16-byte block in GF(2^128), as used for CMAC subkeys. */
fun cmacDouble(block: ByteArray): ByteArray {
    // Any input length other than 16 throws before any work is done.
    if (block.size != 16) {
        throw IllegalArgumentException("value must be a block.")
    }
    val result = ByteArray(16)
    for (i in 0 until 16) {
        // Each byte is shifted left by one within 8 bits, then receives the top bit of the next
        // byte, so the whole block shifts left by one bit. For example, bytes 0x01, 0x80 become
        // 0x03, 0x00.
        val shifted = (block[i].toInt() shl 1 and 0xfe).toByte()
        result[i] = shifted
        if (i < 15) {
            result[i] = ((block[i + 1].toInt() shr 7 and 1) or shifted.toInt()).toByte()
        }
    }
    val last = result[15]
    // If block[0] has its top bit set, sign extension makes the shift yield all ones, so 0x87 is
    // XORed into the last byte. Otherwise nothing is XORed. For example, 0x80 followed by fifteen
    // zero bytes yields fifteen zeros followed by 0x87.
    result[15] = ((block[0].toInt() shr 7 and 0x87) xor last.toInt()).toByte()
    return result
}

fun getHiltComponent(context: Context): Any {
    // Fails with IllegalArgumentException, including the actual application class in the message,
    // when the application is not a Hilt-generated component manager.
    val application: Application = ApplicationContexts.getApplication(context.applicationContext)
    if (application !is GeneratedComponentManager<*>) {
        throw IllegalArgumentException(
            String.format(
                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                application.javaClass,
            )
        )
    }
    return application.generatedComponent()
}

fun StepDescription.hasPreviousStep(): Boolean {
    // Returns false when either links or its previous entry is null.
    return links?.previous != null
}

/**
 * Folds the arguments with multiplier 31, starting from 0 and letting Int overflow wrap. A null
 * counts as 0, and no arguments give 0. For example, hashCodeOf(1, null) is (0*31+1)*31+0 = 31.
 */
fun hashCodeOf(vararg objects: Any?): Int {
    var result = 0
    for (item in objects) {
        result = result * 31 + (item?.hashCode() ?: 0)
    }
    return result
}

fun initRudderContext(
    application: Application,
    userId: String?,
    advertisingId: String?,
    token: String?,
    updateInBackground: Boolean,
    collectDeviceId: Boolean,
) {
    // Only the first call creates and caches a context. Later calls ignore all their arguments and
    // leave the cached one untouched.
    if (cachedRudderContext == null) {
        e7_2.a("RudderElementCache: initiating RudderContext")
        val context = RudderContext(application, userId, advertisingId, token, collectDeviceId)
        cachedRudderContext = context
        // Optionally starts a separate background thread that works on the new context, so this
        // call returns without waiting for it.
        if (updateInBackground) {
            Thread(com.google.android.material.timepicker.f_2(context, 13)).start()
        }
    }
}

fun halfSerializeOnComplete(observer: Observer<*>, wip: AtomicInteger, errors: AtomicThrowable) {
    // Only the first signal to bump wip from 0 terminates the consumer. If an onNext is in flight,
    // wip is already 1, and that onNext call flushes the termination after its decrement.
    if (wip.getAndIncrement() == 0) {
        errors.tryTerminateConsumer(observer)
    }
}

fun halfSerializeOnCompleteToSubscriber(subscriber: Subscriber<*>, wip: AtomicInteger, errors: AtomicThrowable) {
    // Same rule as halfSerializeOnComplete, for a Subscriber: termination happens here only when
    // no onNext is in flight.
    if (wip.getAndIncrement() == 0) {
        errors.tryTerminateConsumer(subscriber)
    }
}

fun halfSerializeOnError(observer: Observer<*>, error: Throwable, wip: AtomicInteger, errors: AtomicThrowable) {
    // The error is recorded first, so a pending onNext that later flushes through errors delivers
    // it. If errors has already terminated, the add fails and nothing is signalled here.
    if (errors.tryAddThrowableOrReport(error) && wip.getAndIncrement() == 0) {
        errors.tryTerminateConsumer(observer)
    }
}

fun halfSerializeOnErrorToSubscriber(
    subscriber: Subscriber<*>,
    error: Throwable,
    wip: AtomicInteger,
    errors: AtomicThrowable
) {
    // Same rule as halfSerializeOnError, for a Subscriber: record the error, then terminate only
    // if no other signal holds wip.
    if (errors.tryAddThrowableOrReport(error) && wip.getAndIncrement() == 0) {
        errors.tryTerminateConsumer(subscriber)
    }
}
