package com.tormetor.android.stocks.features.all.news.aggregated

import android.content.res.Resources
import android.widget.Toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.h_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.u_2
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.calendar.entrypoint.SelraLixEntryPoint
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem
import com.tormetor.android.stocks.features.all.news.SelraLixItem
import com.tormetor.android.stocks.features.all.news.NewsArticleItem
import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem
import com.tormetor.android.stocks.features.all.news.TitledNews
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.loader.AnimatedLoader
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.toUIColor
import com.tormetor.android.stocks.ui.util.extensions.tonal
import com.google.accompanist.flowlayout.FlowRow
import com.google.android.gms.internal.mlkit_common.q_2
import com.google.android.gms.internal.mlkit_vision_common.i8_2

import app.viewmodel.HiltViewModelFactory

@Composable
fun AggregatedNewsContent(
    state: AggregatedSource,
    lazyListState: LazyListState,
    onExternalClick: (ExternalArticleItem) -> Unit,
    onSecurityClick: (ExternalArticleItem) -> Unit,
    onCalendarClick: () -> Unit,
    onSeeAllClick: (TitledNews) -> Unit,
    onYoutubeClick: (NewsYoutubeVideoItem) -> Unit,
    onLoadMore: () -> Unit,
    onBuxClick: (NewsArticleItem) -> Unit,
    onEmptyAction: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        when (state) {
            is AggregatedNewsLoaded -> {
                val horizontalPadding = Dimens.screenPadding
                // The same padding is applied on all four sides, and BuxNewsArticle subtracts this
                // horizontal padding twice when sizing its image, so changing one means changing
                // the other.
                LazyColumn(
                    contentPadding = PaddingValues(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        top = horizontalPadding,
                        bottom = horizontalPadding
                    ),
                    state = lazyListState,
                ) {
                    items(state.items) { item ->
                        when (item) {
                            is ExternalArticleItem -> ExternalNews(item, onExternalClick, onSecurityClick)
                            is SelraLixItem -> SelraLix(item, onCalendarClick)
                            is TitledNews -> NewsHeader(item, onSeeAllClick)
                            is NewsArticleItem -> BuxNewsArticle(item, onBuxClick)
                            is NewsYoutubeVideoItem -> YoutubeItem(item, onYoutubeClick)
                        }
                    }
                }
                // Once set, this flag is never cleared here, so onLoadMore fires at most once
                // while this branch stays composed.
                var loadMoreRequested by remember { mutableStateOf(false) }
                val hasScrolledToEnd by remember {
                    derivedStateOf {
                        val layoutInfo = lazyListState.layoutInfo
                        // This is true when the last visible row is the last item. On an empty
                        // list, lastOrNull() is null and never equals -1, so an empty list never
                        // asks for more.
                        layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
                    }
                }
                // Ask for the next page once the end of the list becomes visible
                if (!loadMoreRequested && hasScrolledToEnd) {
                    // SideEffect runs after composition succeeds, so the callback is not invoked
                    // from the composition body. Setting the flag first stops the next
                    // recomposition from calling it again.
                    SideEffect {
                        loadMoreRequested = true
                        onLoadMore()
                    }
                }
            }

            // Any other state leaves the box empty.
            AggregatedNewsStatus.EMPTY -> EmptyScreen(onEmptyAction)
            AggregatedNewsStatus.LOADING -> AnimatedLoader()
            else -> Unit
        }
    }
}

@Composable
fun EmptyScreen(onAction: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(Dimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.editorials_empty_state_title),
            style = i8_2.A(20),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        Text(
            text = stringResource(id = R.string.editorials_empty_state_subtitle),
            style = q_2.q(),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        primaryButton(
            text = stringResource(id = R.string.editorials_empty_state_action),
            onClick = onAction,
        )
    }
}

@Composable
fun AggregatedNewsScreen(
    screen: Screen,
    navigatorHolder: Navigator = LocalNavigator.currentOrThrow,
    lazyListState: LazyListState = rememberLazyListState(),
    model: AggregatedNewsViewModel = run {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Keyed on a constant, so the lookup happens once for this call site. ViewModelProvider
        // hands back the instance already in the store, so the extras below only matter when the
        // view model is first created.
        remember(AggregatedNewsViewModel::class.java) {
            // Throws IllegalArgumentException when the lifecycle owner does not provide a default
            // factory.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val factory = HiltViewModelFactory.createInternal(
                context.findComponentActivity(),
                factoryOwner.defaultViewModelProviderFactory,
            )
            // Hands the screen to the view model through its default arguments
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to screen)
            ViewModelProvider(viewModelStore, factory, extras)[AggregatedNewsViewModel::class.java]
        }
    },
    tabModel: TabBarViewModel = run {
        val context = LocalContext.current
        // The activity's store is used, so every caller that resolves TabBarViewModel from the
        // activity gets the same instance.
        remember(TabBarViewModel::class.java) {
            // Shared with the tab bar, so scoped to the activity
            val activity = context.findComponentActivity()
            val factory = HiltViewModelFactory.createInternal(activity, activity.defaultViewModelProviderFactory)
            ViewModelProvider(
                activity.viewModelStore,
                factory,
                activity.defaultViewModelCreationExtras,
            )[TabBarViewModel::class.java]
        }
    },
) {
    val mContext = LocalContext.current

    // Keyed on the model, so collection restarts only if the model instance changes, and it stops
    // when this leaves composition.
    LaunchedEffect(model) {
        // Events are handled one at a time, so a scroll animation delays any event queued behind
        // it until it finishes.
        model.event.collect { event ->
            when (event) {
                is AggregatedNewsEvent.ScrollToTop -> lazyListState.animateScrollToItem(0)

                is AggregatedNewsEvent.SelectTab -> tabModel.selectTab(event.tab)

                is AggregatedNewsEvent.Navigate -> navigatorHolder.push(event.screen)

                is AggregatedNewsEvent.ShowSnackbarEvent ->
                    Toast.makeText(mContext, event.snackbarResource, Toast.LENGTH_SHORT).show()

                else -> Unit
            }
        }
    }

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val state by model.state.collectAsStateWithLifecycle()

    AggregatedNewsContent(
        state = state,
        lazyListState = lazyListState,
        onExternalClick = model::openExternal,
        onSecurityClick = model::openSecurity,
        onCalendarClick = model::openCalendar,
        onSeeAllClick = model::onHeaderClick,
        onYoutubeClick = model::openYoutube,
        onLoadMore = model::loadMore,
        onBuxClick = model::openBoard,
        onEmptyAction = model::onEmptyAction,
    )
}

@Composable
fun BuxNewsArticle(
    item: NewsArticleItem,
    onClick: (NewsArticleItem) -> Unit,
) {
    val widthPixels = (LocalContext.current.resources.displayMetrics.widthPixels)
    // 16:9 image height for the screen width without the list's side padding
    val ratio = Pair(9, 16f)
    // The screen width in pixels is turned into dp and truncated, then the side padding is removed
    // and the result is scaled by 9/16. For example, with 1080 px at density 2.75 and 16 dp
    // padding: 392 - 32 = 360, and 360 * 9 / 16 = 202.5 dp. The float 16f keeps the division from
    // being truncated.
    val imageHeight =
        ((widthPixels / Resources.getSystem().displayMetrics.density).toInt() - (Dimens.screenPadding * 2).value) *
            ratio.first / ratio.second

    Column(
        modifier = Modifier
            .padding(vertical = Dimens.itemSpacing)
            .clickable {
                onClick(item)
            }
    ) {
        Card(elevation = Dimens.cardElevation) {
            NewsArticleSecurity(item, imageHeight.dp)
        }
        Text(
            text = item.title,
            style = i8_2.A(20),
            modifier = Modifier.padding(vertical = Dimens.itemSpacing),
        )
        // Without a description, no text is drawn. With one, it is cut at two lines with the
        // default clipping and no ellipsis.
        item.description?.let {
            Text(
                text = it,
                style = q_2.q(),
                color = MaterialTheme.colors.toUIColor(),
                maxLines = 2,
            )
        }
    }
}

@Composable
fun ExternalNews(
    item: ExternalArticleItem,
    onClick: (ExternalArticleItem) -> Unit,
    onCalendarClick: (ExternalArticleItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = Dimens.itemSpacing)
            .clickable {
                onClick(item)
            }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Source and publish time are each optional. When present, each is kept to one
            // ellipsised line so the row does not wrap.
            item.source?.let {
                Text(
                    text = it,
                    style = i8_2.A(14),
                    color = MaterialTheme.colors.toUIColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            item.publishedAt?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = Dimens.spacingMedium),
                    style = i8_2.A(14),
                    color = MaterialTheme.colors.toUIColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        Text(
            text = item.title,
            style = i8_2.A(20),
        )
        item.description?.let {
            Text(
                text = it,
                style = q_2.q(),
                color = MaterialTheme.colors.toUIColor(),
                maxLines = 2,
            )
        }
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = Dimens.iconSpacing,
        ) {
            // Every icon passes the whole article, not its own security, so the handler cannot
            // tell which icon was tapped. An article with no securities shows an empty row.
            item.securities.forEach { security ->
                SecurityIcon(
                    security = security,
                    onClick = {
                        onCalendarClick.invoke(item)
                    }
                )
            }
        }
    }
}

@Composable
fun SelraLix(
    item: SelraLixItem,
    onClickEvent: () -> Unit,
) {
    SelraLixEntryPoint(
        earningsCount = item.overview.earningsCount,
        exDividendsCount = item.overview.exDividendsCount,
        onClicked = onClickEvent,
        modifier = Modifier
            .padding(vertical = Dimens.itemSpacing)
    )
}

@Composable
fun NewsHeader(
    header: TitledNews,
    onSeeAllClick: (TitledNews) -> Unit
) {
    // The clickable below reports to this same source, so the tone of "see all" follows isHovered.
    // The indication is null, so no ripple is drawn and the colour is the only feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by h_2.c(interactionSource)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        content = {
            Text(
                text = u_2.Q(header.title),
                style = i8_2.A(20),
                textAlign = TextAlign.Start,
            )
            Text(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onSeeAllClick(header)
                    }
                ),
                text = stringResource(id = R.string.aggregated_news_see_all),
                style = i8_2.A(),
                color = MaterialTheme.colors.g().tonal(isHovered),
            )
        },
    )
}

@Composable
fun YoutubeItem(
    item: NewsYoutubeVideoItem,
    onClick: (NewsYoutubeVideoItem) -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    Column(
        modifier = Modifier
            .padding(vertical = Dimens.itemSpacing)
            .clickable {
                onClick(item)
            }
    ) {
        Card(elevation = Dimens.cardElevation) {
            NewsYoutubeItemThumbnail(context, lifecycle, item)
        }
        Text(
            text = item.title,
            style = i8_2.A(20),
            modifier = Modifier.padding(vertical = Dimens.itemSpacing),
        )
        item.description?.let {
            Text(
                text = it,
                style = q_2.q(),
                color = MaterialTheme.colors.toUIColor(),
                maxLines = 2,
            )
        }
    }
}
