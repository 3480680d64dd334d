/*
 * Builds screens whose top bar switches between an expanded and a collapsed look as a lazy list
 * scrolls. CollapsingHeaderScaffold wraps a Material Scaffold and hands its inner padding to
 * CollapsingHeader. CollapsingHeader derives a HeaderState from the list's first visible item and
 * feeds it to a fixed-height nav bar drawn above the LazyColumn. TopNavBar cross-fades and slides
 * the collapsed and expanded toolbar slots from that state. The remaining composables are
 * ready-made slot fillers: a back icon, a centered collapsed title, a large expanded header, a
 * button toolbar and plain app bars.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.bodyTextStyle
import com.tormetor.android.stocks.ui.theme.getOnPrimaryColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.headlineTextStyle
import com.tormetor.android.stocks.ui.theme.titleTextStyle

/**
 * Wraps CollapsingHeader in a Scaffold for the FAB. No pinnedHeader is passed, so it stays null.
 * contentPadding goes to the list itself, while the Scaffold's own inner padding is applied around
 * the whole header-plus-list column.
 */
@Composable
fun CollapsingHeaderScaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    scrollState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    isFloatingActionButtonDocked: Boolean = false,
    expandedHeader: LazyListScope.() -> Unit,
    collapsedToolbar: @Composable () -> Unit,
    expandedToolbar: @Composable () -> Unit = {},
    startToolbar: @Composable (HeaderState) -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    // Status bar padding sits on the Scaffold, so the nav bar and everything below it start under
    // the system status bar.
    Scaffold(
        modifier = modifier
            .statusBarsPadding(),
        scaffoldState = scaffoldState,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        isFloatingActionButtonDocked = isFloatingActionButtonDocked
    ) { paddingValues ->
        CollapsingHeader(
            modifier = Modifier.padding(paddingValues),
            contentPadding = contentPadding,
            scrollState = scrollState,
            expandedHeader = expandedHeader,
            expandedToolbar = expandedToolbar,
            collapsedToolbar = collapsedToolbar,
            startToolbar = startToolbar,
            content = content
        )
    }
}

/**
 * Builds the navBar slot from three toolbar pieces through TopNavBar. Only startToolbar receives
 * the HeaderState; the collapsed and expanded pieces rely on TopNavBar's fades instead.
 */
@Composable
fun CollapsingHeader(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    scrollState: LazyListState = rememberLazyListState(),
    expandedHeader: LazyListScope.() -> Unit,
    expandedToolbar: @Composable (() -> Unit),
    collapsedToolbar: @Composable (() -> Unit),
    pinnedHeader: (@Composable (HeaderState) -> Unit)? = null,
    startToolbar: @Composable ((HeaderState) -> Unit),
    content: LazyListScope.() -> Unit
) {
    CollapsingHeader(
        modifier = modifier,
        contentPadding = contentPadding,
        scrollState = scrollState,
        navBar = { state ->
            TopNavBar(startToolbar, collapsedToolbar, expandedToolbar, state)
        },
        expandedHeader = expandedHeader,
        pinnedHeader = pinnedHeader,
        content = content
    )
}

/**
 * General form that every other overload funnels into. Callers supply any nav bar composable that
 * reacts to the HeaderState.
 */
@Composable
fun CollapsingHeader(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    scrollState: LazyListState = rememberLazyListState(),
    navBar: @Composable ((HeaderState) -> Unit),
    expandedHeader: (LazyListScope.() -> Unit)? = null,
    pinnedHeader: (@Composable (HeaderState) -> Unit)? = null,
    content: LazyListScope.() -> Unit
) {
    // The header counts as collapsed once the first list item has scrolled away.
    val currentState by remember(scrollState) {
        // derivedStateOf makes readers recompose only when the Collapsed/Expanded result flips,
        // not on every scroll pixel. remember is keyed on scrollState, so a new list state
        // rebuilds the derivation. If expandedHeader emits several items, the first one leaving is
        // enough: index 1 already counts as Collapsed.
        derivedStateOf {
            if (scrollState.firstVisibleItemIndex > 0) HeaderState.Collapsed else HeaderState.Expanded
        }
    }
    Column(modifier = modifier) {
        // The nav bar sits in the Column outside the LazyColumn, so it stays fixed while the list
        // scrolls under it.
        navBar(currentState)
        LazyColumn(
            state = scrollState,
            contentPadding = contentPadding
        ) {
            // Order sets list indices: expanded header items come first, then the pinned header,
            // then content. Moving content ahead would change which item index 0 is and thus when
            // the header collapses.
            expandedHeader?.invoke(this)
            // The pinned header is a plain item, not a sticky one, so it scrolls with the list; it
            // only receives the current state.
            pinnedHeader?.let { header ->
                item { header(currentState) }
            }
            content()
        }
    }
}

@Composable
private fun TopNavBar(
    content: @Composable (HeaderState) -> Unit,
    collapsedContent: @Composable () -> Unit,
    expandedContent: @Composable () -> Unit,
    state: HeaderState,
) {
    // The transition animates from the previous HeaderState to the new one, and each animate call
    // below maps a state to its target value.
    val transition = updateTransition(state, label = "Header transition")
    val collapsedAlpha by transition.animateFloat(label = "collapsed anim") { headerState ->
        when (headerState) {
            HeaderState.Collapsed -> 1f
            HeaderState.Expanded -> 0f
        }
    }
    val expandedAlpha by transition.animateFloat(label = "expanded anim") { headerState ->
        when (headerState) {
            HeaderState.Collapsed -> 0f
            HeaderState.Expanded -> 1f
        }
    }
    // While expanded, the collapsed title rests 30dp above its place, so on collapse it slides
    // down 30dp while fading from 0 to 1.
    val collapsedTitleOffset by transition.animateDp(label = "collapsed title offset") { headerState ->
        when (headerState) {
            HeaderState.Collapsed -> 0.dp
            HeaderState.Expanded -> (-30).dp
        }
    }
    // zIndex 1 keeps the bar drawn above the sibling LazyColumn. The opaque background keeps list
    // content from showing through the 56dp strip.
    Box(
        modifier = Modifier
            .zIndex(1f)
            .background(MaterialTheme.colors.background, RectangleShape)
            .height(56.dp)
            .fillMaxWidth()
    ) {
        // The start content is drawn first and never faded. The collapsed and expanded layers are
        // stacked over it in the same box.
        content(state)
        Box(
            modifier = Modifier
                .alpha(collapsedAlpha)
                .offset(y = collapsedTitleOffset)
        ) {
            collapsedContent()
        }
        // Expanded content fades opposite to the collapsed layer, so at the ends of the transition
        // only one of them is visible.
        Box(modifier = Modifier.alpha(expandedAlpha)) {
            expandedContent()
        }
    }
}

/**
 * Icon button defaulting to the back arrow; the caller decides what a press does.
 */
@Composable
fun NavIcon(
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_back_arrow,
) {
    IconButton(
        modifier = modifier,
        onClick = onBackPress
    ) {
        // A null content description leaves the icon without a spoken label.
        Icon(
            painterResource(iconRes), null
        )
    }
}

/**
 * Centers the title and optional subtitle across the full bar. Actions are placed at the end of
 * the same box, overlaying it rather than taking space from the title column.
 */
@Composable
fun CollapsedToolbar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actions: @Composable () -> Unit = {}
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = titleTextStyle(16)
            )
            // Only a null subtitle is skipped; an empty string still adds a Text row.
            if (subtitle != null) {
                Text(
                    modifier = Modifier.testTag("collapsedSubtitle"),
                    text = subtitle,
                    color = MaterialTheme.colors.getSecondaryTextColor(),
                    style = bodyTextStyle(14)
                )
            }
        }
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            actions()
        }
    }
}

/**
 * A plain composable, not a LazyListScope builder, so callers wrap it in an item inside
 * expandedHeader.
 */
@Composable
fun ExpandedHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    description: AnnotatedString? = null,
    onDescriptionChange: ((Int) -> Unit)? = null,
    subDescription: String? = null
) {
    Column(
        modifier = modifier
    ) {
        // The title is capped at two lines with an ellipsis; the test tag lets UI tests find it.
        Text(
            modifier = Modifier.testTag("expandedTitle"),
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = headlineTextStyle(24)
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = headlineTextStyle(40)
            )
        }
        if (description != null) {
            // ClickableText reports the character offset of a tap, for example 5 for the sixth
            // character. That offset is passed on so the caller can map it to a span. With no
            // callback, taps do nothing.
            ClickableText(
                text = description,
                modifier = Modifier.padding(top = Dimens.spacingMedium),
                style = bodyTextStyle(16).copy(color = MaterialTheme.colors.getOnPrimaryColor()),
                onClick = { offset ->
                    onDescriptionChange?.invoke(offset)
                }
            )
        }
        if (subDescription != null) {
            Text(
                modifier = Modifier
                    .padding(top = Dimens.spacingSmall)
                    .testTag("expandedSubDescription"),
                text = subDescription,
                style = headlineTextStyle(20)
            )
        }
        // A spacingLarge gap always closes the header, even when only the title is shown.
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
    }
}

/**
 * Fills the bar and pins a single labeled button to its end edge.
 */
@Composable
fun ExpandedToolbar(
    onClick: () -> Unit,
    label: String,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize()) {
        Button(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = onClick
        ) {
            Text(label)
        }
    }
}

/**
 * An app bar with just the navigation icon and no extra content.
 */
@Composable
fun EmptyAppBar(
    onBackClick: () -> Unit,
    navIconRes: Int? = null,
) {
    BasicAppBar(
        onBackClick,
        navIconRes
    )
}

/**
 * Flat bar in the screen's background colors, with zero elevation, so it blends into the page.
 */
@Composable
fun BasicAppBar(
    onBackClick: () -> Unit,
    navIconRes: Int? = null,
    content: @Composable (() -> Unit)? = null,
) {
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onBackground,
        elevation = 0.dp
    ) {
        NavIcon(
            onBackPress = onBackClick,
            iconRes = navIconRes ?: R.drawable.ic_back_arrow,
        )
        // Optional content follows the icon inside the TopAppBar's row.
        content?.invoke()
    }
}

/**
 * Compact icon button meant for the collapsed toolbar's actions slot.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CollapsedActionButton(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
) {
    // Lets the button keep its own size instead of the enforced minimum touch target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        IconButton(
            onClick = onClick,
            modifier = modifier,
        ) {
            // Like NavIcon, the icon has no content description.
            Icon(
                painterResource(iconRes),
                null,
            )
        }
    }
}
