/*
 * Compose UI for a what's-new feed and its detail view. WhatsNewDetailScreen draws a back-arrow
 * app bar and renders WhatsNewDetailContent from the view model's detailedItemFlow once that flow
 * holds a non-null item. WhatsNewSection shows a section as one padded tile or as a horizontal row
 * of tiles, and the row tells the caller about its first scroll through onScrollEvent. The detail
 * content stacks an image, a title and a description whose links can be tapped. It adds an action
 * button only when the item has a feature link.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.contentful.data.WhatsNewDetailedItem
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import whatsnew.WhatsNew
import whatsnew.WhatsNewItem

/**
 * The body shows nothing below the app bar while the flow's value is null. It recomposes when the
 * flow emits a new item.
 */
@Composable
fun WhatsNewDetailScreen(
    viewModel: WhatsNewViewModel
) {
    NavigationIconTopAppBar(
        navigationIcon = { TopAppBarIcon(onIconClick = viewModel::onBackClick, iconId = R.drawable.ic_back_arrow) },
        bodyContent = {
            viewModel.detailedItemFlow.collectAsState().value?.let { WhatsNewDetailContent(it, OnActionButtonClickReference(viewModel)) }
        }
    )
}

/**
 * The whole 150dp-high surface is the click target, and it passes back the same item it was built
 * from.
 */
@Composable
fun WhatsNewListItem(
    modifier: Modifier = Modifier,
    item: WhatsNewItem,
    onClick: (WhatsNewItem) -> Unit
) {
    Surface(
        modifier = modifier
            .height(150.dp)
            .clickable { onClick(item) },
        color = MaterialTheme.colors.surface
    ) {
        // WhatsNewListItemContent(item) returns a composable lambda, which the trailing () calls
        // at once inside the Surface.
        WhatsNewListItemContent(item)()
    }
}

@Composable
fun WhatsNewSection(
    section: WhatsNew,
    onClick: (WhatsNewItem) -> Unit,
    onScrollEvent: () -> Unit
) {
    // When isSingleItem is true, section.items must not be empty, because first() throws on an
    // empty list.
    if (section.isSingleItem) {
        WhatsNewListItem(
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
            item = section.items.first(),
            onClick = onClick
        )
    } else {
        // remember keeps the flag across recompositions, so onScrollEvent fires at most once while
        // this section stays in composition. Leaving and re-entering composition starts a fresh
        // false flag.
        val dismissedState = remember { mutableStateOf(false) }
        val scrollConnection =
            remember {
                // remember has no keys here, so this object keeps the onScrollEvent lambda from
                // the first composition even if a later recomposition passes a different one.
                object : NestedScrollConnection {
                    // Reports the first scroll only and consumes nothing.
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        if (!dismissedState.value) {
                            onScrollEvent()
                            dismissedState.value = true
                        }
                        // Returning Offset.Zero leaves the full scroll delta to the LazyRow, so
                        // the notice has no effect on scrolling.
                        return Offset.Zero
                    }
                }
            }

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(scrollConnection),
            contentPadding = PaddingValues(all = Dimens.spacingLarge),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)
        ) {
            // Each tile takes 0.8 of the row's width, so a 400dp row gives 320dp tiles.
            items(section.items) { WhatsNewListItem(Modifier.fillParentMaxWidth(0.8f), it, onClick) }
        }
    }
}

@Composable
fun WhatsNewDetailContent(item: WhatsNewDetailedItem, onClick: () -> Unit) {
    // Both null and "" count as no link. That hides the button and swaps the
    // spacing.
    val hasLink = !item.linkToFeature.isNullOrEmpty()
    // With a link, the children sit with no gap. Without one, spacingSmall separates them.
    val verticalArrangement =
        if (hasLink) Arrangement.spacedBy(0.dp) else Arrangement.spacedBy(Dimens.spacingSmall)
    // CompositionLocals can only be read in composable scope, so the handler is captured here for
    // the non-composable click lambda.
    val uriHandler = LocalUriHandler.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(all = Dimens.spacingLarge),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription keeps the image out of accessibility. The test tag lets UI
        // tests find this node.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(data = item.image).crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .testTag("WHATS_NEW_IMAGE"),
            alignment = Alignment.Center
        )

        Text(text = item.title, modifier = Modifier.fillMaxWidth(), style = boldTextStyle(24, 0, 0L, 6))
        // A tap on a "url" annotation of the description opens its link.
        ClickableText(
            text = item.description,
            modifier = Modifier.fillMaxWidth(),
            style = regularTextStyle(16, 0, 0L, 6).copy(color = MaterialTheme.colors.getContentColor()),
            onClick = WhatsNewDetailLinkClickLambda(item, uriHandler)
        )
        // onClick is the action passed by the caller. From WhatsNewDetailScreen, it is the
        // reference built around the view model.
        if (hasLink) {
            primaryButtonWide(
                text = item.buttonText,
                onClick = onClick
            )
        }
    }
}
