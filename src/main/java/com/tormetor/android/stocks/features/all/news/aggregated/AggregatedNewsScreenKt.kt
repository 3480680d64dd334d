/*
 * Compose UI for the aggregated news tab: an entry point gathers the navigator and two view
 * models, starts a keyed effect for loading and event routing, and renders the view model's
 * collected state. The stateless screen picks the content by state: a lazy list of news items when
 * loaded, a reload screen when empty, or a centred spinner otherwise. Reaching the list's end
 * sends a scroll-to-bottom callback, guarded by a remembered flag. The remaining composables draw
 * single list rows (articles, external articles, videos, section headers, a calendar summary) and
 * forward clicks to the callbacks they are given.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import android.content.res.Resources

import androidx.compose.foundation.clickable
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
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.componentActivity
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.calendar.entrypoint.SelraLixLayout
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem
import com.tormetor.android.stocks.features.all.news.NewsArticleItem
import com.tormetor.android.stocks.features.all.news.NewsSectionHeader
import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem
import com.tormetor.android.stocks.features.all.news.SelraLixItem
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.google.accompanist.flowlayout.FlowRow
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/** The Newsroom tab's content under its top bar: the aggregated news of [listState]'s list. */
@Composable
fun Screen.AggregatedNewsScreen(listState: LazyListState) {
    val context = LocalContext.current
    // The tab bar's view model is the activity's, shared with the tab bar itself.
    val tabBarViewModel = remember(context) {
        ViewModelProvider(context.componentActivity())[TabBarViewModel::class.java]
    }
    AggregatedNewsScreen(LocalNavigator.currentOrThrow, listState, getViewModel(), tabBarViewModel)
}

@Composable
fun AggregatedNewsScreen(
    navigator: Navigator,
    listState: LazyListState,
    viewModel: AggregatedNewsViewModel,
    tabBarViewModel: TabBarViewModel,
) {
    val context = LocalContext.current
    // Keyed on the model, so the load and the event routing start once per view model and stop when
    // this leaves composition.
    LaunchedEffect(viewModel) {
        // The effect object is built here and then invoked with the LaunchedEffect's coroutine
        // scope, so any work it launches is cancelled together with that scope.
        AggregatedNewsEffect(viewModel, tabBarViewModel, listState, navigator, context)(this)
    }

    // collectAsState subscribes to the state flow, so each new emission recomposes everything
    // below that reads state.
    val state by viewModel.state.collectAsState()

    // Handler objects are created afresh on every recomposition, each wrapping the same view
    // model; the built body is invoked right away so its content joins this composition.
    AggregatedNewsContentBody(
        state = state,
        listState = listState,
        onArticleClick = ArticleClickHandler(viewModel),
        onYoutubeVideoClick = YoutubeClickHandler(viewModel),
        onSelraLixClick = SelraLixClickHandler(viewModel),
        onExternalArticleClick = ExternalArticleClickHandler(viewModel),
        onExpandClick = ExpandClickHandler(viewModel),
        onScrollToBottomEvent = ScrollToBottomHandler(viewModel),
        onTagClick = TagClickHandler(viewModel),
        onReloadClick = ReloadHandler(viewModel),
    )()
}

/**
 * Stateless form: all data arrives through state and every interaction leaves through a callback,
 * so it can be composed without a view model.
 */
@Composable
fun AggregatedNewsScreen(
    state: AggregatedSource,
    listState: LazyListState,
    onArticleClick: (NewsArticleItem) -> Unit,
    onYoutubeVideoClick: (NewsYoutubeVideoItem) -> Unit,
    onSelraLixClick: () -> Unit,
    onExternalArticleClick: (ExternalArticleItem) -> Unit,
    onExpandClick: (NewsSectionHeader) -> Unit,
    onScrollToBottomEvent: () -> Unit,
    onTagClick: (NewsSecurityTag) -> Unit,
    onReloadClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Loaded is matched by type and EMPTY by equality with AggregatedSourceType.EMPTY; any
        // other value, including a loading state, falls through to the spinner.
        when (state) {
            is AggregatedNewsLoaded -> {
                // The same value pads both axes, so top and bottom insets match the sides.
                val horizontalPadding = Dimens.screenPadding
                // BuxNewsArticle subtracts this horizontal padding twice when sizing its image, so
                // changing one means changing the other.
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = horizontalPadding),
                    state = listState,
                    content = AggregatedNewsLazyItems(
                        state, onArticleClick, onYoutubeVideoClick, onSelraLixClick,
                        onExternalArticleClick, onTagClick, onExpandClick,
                    ),
                )
                // Once set, this flag is never cleared here, so the event fires at most once while
                // this branch stays composed.
                val hasSentEvent = remember { mutableStateOf(false) }
                // derivedStateOf lets this read recompose only when the end-reached Boolean flips,
                // not on every scroll offset change.
                val hasScrolledToEnd by remember { derivedStateOf(HasScrolledToEnd(listState)) }
                if (!hasSentEvent.value && hasScrolledToEnd) {
                    // SideEffect defers the callback until this composition has been applied, so
                    // the event is not sent from inside composition itself.
                    SideEffect(ScrollToBottomEventOnce(onScrollToBottomEvent, hasSentEvent))
                }
            }

            AggregatedSourceType.EMPTY -> EmptyScreenReload(onReloadClick)()
            // The spinner shows while loading; it sits in the middle of the screen.
            else -> LoadingBar(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Centred column of title, subtitle and a primary button; onAction is passed straight through as
 * the button's click.
 */
@Composable
fun EmptyScreen(onAction: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(Dimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.editorials_empty_state_title),
            style = boldTextStyle(20),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        Text(
            text = stringResource(id = R.string.editorials_empty_state_subtitle),
            style = regularTextStyle(),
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
fun BuxNewsArticle(
    item: NewsArticleItem,
    onClick: (NewsArticleItem) -> Unit,
) {
    // Raw physical pixels from the current context's display metrics; they are converted to dp in
    // the next step.
    val widthPixels = (LocalContext.current.resources.displayMetrics.widthPixels)
    // 16:9 image height for the screen width without the list's side padding
    val ratio = Pair(9, 16f)
    // The pixel width is divided by the system density and truncated to whole dp, then twice the
    // screen padding is subtracted and the result scaled by 9/16. For example, 1080 px at density
    // 2.625 gives 411 dp; with a 16 dp padding that leaves 379, and 379 × 9 / 16 ≈ 213.2. The
    // result is a Float.
    val imageHeight =
        ((widthPixels / Resources.getSystem().displayMetrics.density).toInt() - (Dimens.screenPadding * 2).value) *
            ratio.first / ratio.second

    Column(
        modifier = Modifier
            .padding(vertical = Dimens.itemSpacing)
            .clickable(onClick = ArticleClickAction(onClick, item))
    ) {
        // Without an image URL no card is drawn, and the title becomes the first thing in the row.
        if (item.imageUrl != null) {
            Card(elevation = Dimens.cardElevation, content = { BuxNewsArticleImage(item, imageHeight)() })
        }
        Text(
            text = item.title,
            style = boldTextStyle(20),
            modifier = Modifier.padding(vertical = Dimens.itemSpacing),
        )
        // Without a snippet, no text is drawn. With one, it is cut at two lines.
        item.snippet?.let {
            Text(
                text = it,
                style = regularTextStyle(),
                color = MaterialTheme.colors.getSecondaryTextColor(),
                maxLines = 2,
            )
        }
    }
}

@Composable
fun ExternalNews(
    item: ExternalArticleItem,
    onClick: (ExternalArticleItem) -> Unit,
    onTagClick: (NewsSecurityTag) -> Unit,
) {
    // The whole column is the click target, so a tap on the header, title, snippet or chip area
    // reaches onClick with this item.
    Column(
        modifier = Modifier
            .padding(vertical = Dimens.itemSpacing)
            .clickable(onClick = ExternalArticleAction(onClick, item))
    ) {
        // Source and date are each optional and limited to one ellipsized line; if both are null
        // the row is drawn with no children.
        Row(verticalAlignment = Alignment.CenterVertically) {
            item.sourceTitle?.let {
                Text(
                    text = it,
                    style = boldTextStyle(14),
                    color = MaterialTheme.colors.getSecondaryTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            item.formattedDate?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = Dimens.spacingMedium),
                    style = regularTextStyle(14),
                    color = MaterialTheme.colors.getSecondaryTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The title has no line limit, unlike the two-line snippet below it.
        Text(
            text = item.title,
            style = boldTextStyle(20),
        )
        item.snippet?.let {
            Text(
                text = it,
                style = regularTextStyle(),
                color = MaterialTheme.colors.getSecondaryTextColor(),
                maxLines = 2,
            )
        }
        // One chip per tagged security; an article with no securities shows an empty row.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = Dimens.spacingSmall,
            content = { TagChipsContent(item, onTagClick)() },
        )
    }
}

/**
 * Draws the calendar summary layout from the item's state counts; a click calls onClickEvent with
 * no argument.
 */
@Composable
fun SelraLix(
    item: SelraLixItem,
    onClickEvent: () -> Unit,
) {
    SelraLixLayout(
        count = item.state.earningsCount,
        total = item.state.exDividendsCount,
        onClick = onClickEvent,
        modifier = Modifier
            .padding(vertical = Dimens.itemSpacing)
    )
}

/**
 * Full-width row with the section title at the start and a see-all link pushed to the end by
 * SpaceBetween.
 */
@Composable
fun NewsHeader(
    header: NewsSectionHeader,
    onExpandClick: (NewsSectionHeader) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        content = {
            Text(
                text = LocalContext.current.unbox(header.title),
                style = boldTextStyle(20),
                textAlign = TextAlign.Start,
            )
            Text(
                modifier = Modifier.clickable(onClick = NewsHeaderAction(onExpandClick, header)),
                text = stringResource(id = R.string.aggregated_news_see_all),
                style = boldTextStyle(),
                color = MaterialTheme.colors.primary,
            )
        },
    )
}

@Composable
fun YoutubeItem(
    item: NewsYoutubeVideoItem,
    onClick: (NewsYoutubeVideoItem) -> Unit,
) {
    // Context and lifecycle are read here, during composition, and passed down, because the card's
    // content is built by a separate object that takes them as arguments.
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    Column(
        modifier = Modifier
            .padding(vertical = Dimens.itemSpacing)
            .clickable(onClick = YoutubeItemAction(onClick, item))
    ) {
        // Unlike the article row, the video card is always drawn, with no null check on any image
        // field.
        Card(elevation = Dimens.cardElevation, content = { YoutubeItemContent(context, lifecycle, item)() })
        Text(
            text = item.title,
            style = boldTextStyle(20),
            modifier = Modifier.padding(vertical = Dimens.itemSpacing),
        )
        item.snippet?.let {
            // With a snippet it is cut at two lines in the secondary text colour; without one,
            // nothing follows the title.
            Text(
                text = it,
                style = regularTextStyle(),
                color = MaterialTheme.colors.getSecondaryTextColor(),
                maxLines = 2,
            )
        }
    }
}
