/*
 * Renders the settings screen as a scaffold holding a lazy list of sections, each a bold header
 * above its menu rows ordered by position. Clicks are never handled here: SettingsScreen passes
 * its callback to SectionList, which hands it through Section to each MenuItem row, so the caller
 * decides what a tapped item does. Rows show press feedback by tinting colours through halfAlphaIf
 * with the collected pressed state instead of a ripple, and a row can show a fading count badge. A
 * separate list renders SettingsInfoItem rows with optional content below them.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.theme.AppScaffold
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.util.extensions.halfAlphaIf
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import androidx.compose.foundation.layout.systemBarsPadding
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * A small clipped surface showing the count. Its background is the error colour passed through
 * halfAlphaIf with enabled, and MenuItem fills enabled with the row's pressed state.
 */
@Composable
fun Badge(enabled: Boolean, count: Int) {
    Surface(
        modifier = Modifier.clip(RoundedCornerShape(10)),
        color = MaterialTheme.colors.error.halfAlphaIf(enabled),
        contentColor = MaterialTheme.colors.secondaryVariant
    ) {
        Text(text = count.toString())
    }
}


@Composable
fun Section(
    section: SettingsSection,
    onClick: (menuItem: MenuItemIdentifiable) -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = section.sectionHeader.getLabel(LocalContext.current).toString(),
            modifier = Modifier.padding(bottom = Dimens.spacingMedium),
            style = boldTextStyle(20, 0, 0L, 6)
        )
        // sortedBy is stable, so items with equal position keep their order from menuItems. It
        // sorts a copy and leaves the section's own list as it is.
        section.menuItems.sortedBy { it.position }.forEach { item ->
            MenuItem(item, onClick)
        }
        Spacer(modifier = Modifier.size(Dimens.sectionSpacing))
    }
}

@Composable
fun SectionList(items: List<SettingsSection>, onClick: (menuItem: MenuItemIdentifiable) -> Unit) {
    val context = LocalContext.current
    val spacingSmall = Dimens.spacingSmall
    val contentPadding = PaddingValues(start = spacingSmall, end = spacingSmall, bottom = spacingSmall)
    // Padding is set on the start, end and bottom only, so the first header sits at the top edge
    // of the list area.
    LazyColumn(contentPadding = contentPadding) {
        // LazyColumn keys must be unique, so two sections whose headers resolve to the same label
        // text would fail. Keying by label keeps each section's item state with that section when
        // the list reorders.
        items(items, key = { section -> section.sectionHeader.getLabel(context).toString() }) { section ->
            Section(section, onClick)
        }
    }
}

@Composable
fun MenuItem(
    item: MenuItemIdentifiable,
    onClick: (menuItem: MenuItemIdentifiable) -> Unit,
) {
    // The source is remembered so that one instance feeds both clickable and
    // collectIsPressedAsState across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null) {
                onClick(item)
            }
            .padding(vertical = dimensionResource(id = R.dimen.margin_small)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = item.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalContentColor.current.halfAlphaIf(isPressed)
        )

        Text(
            text = context.unbox(item.label),
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.margin_medium))
                .weight(1f),
            color = LocalContentColor.current.halfAlphaIf(isPressed),
            maxLines = 1,
            style = regularTextStyle(16, 0, 0L, 6)
        )

        val badgeCount = item.badgeCount
        // A count of zero or below hides the badge.
        val showBadge = badgeCount > 0
        // Keeps the last positive count so the badge still shows it while fading out
        val lastBadgeCount = remember { mutableIntStateOf(0) }
        if (showBadge) {
            // Example: the count drops from 3 to 0. showBadge turns false and this write is
            // skipped, so the badge fades out still showing 3 rather than 0.
            lastBadgeCount.value = badgeCount
        }

        AnimatedVisibility(visible = showBadge, enter = fadeIn(), exit = fadeOut()) {
            Badge(
                enabled = isPressed,
                count = lastBadgeCount.value
            )
        }
    }
}

@Composable
fun SettingsInfoItemComposable(item: SettingsInfoItem, onClick: (SettingsInfoItem) -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = dimensionResource(id = R.dimen.side_margin),
            vertical = dimensionResource(id = R.dimen.margin_small)
        )
    // Only items with a url react to clicks
    val modifierClickable = modifier
        .clickable(interactionSource = interactionSource, indication = null) {
            onClick(item)
        }
        .takeIf { item.url != null }

    Row(
        modifier = modifierClickable ?: modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = LocalContext.current.getString(item.titleRes),
            color = LocalContentColor.current.halfAlphaIf(isPressed),
            style = regularTextStyle(18, 0, 0L, 6)
        )
        // The arrow uses the same url check that makes the row clickable, so only tappable rows
        // show it.
        if (item.url != null) {
            Icon(
                painter = painterResource(id = R.drawable.ic_prop_arrow),
                contentDescription = null,
                tint = MaterialTheme.colors.secondary.halfAlphaIf(isPressed)
            )
        }
    }
}

@Composable
fun SettingsInfoItemList(
    items: List<SettingsInfoItem>,
    onItemClick: (SettingsInfoItem) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // SpaceBetween places content after the list and pushes it toward the bottom when the list is
    // short.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        LazyColumn {
            // No key is given, so rows are tracked by their position.
            items(items) { item ->
                SettingsInfoItemComposable(item = item, onClick = onItemClick)
            }
        }
        content()
    }
}

@Composable
fun SettingsScreen(
    settingItems: List<SettingsSection>,
    navigator: Navigator = LocalNavigator.currentOrThrow,
    onSettingItemClick: (MenuItemIdentifiable) -> Unit
) {
    AppScaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = rememberScaffoldState(),
        title = {
            Text(text = stringResource(id = R.string.settings))
        },
        topBar = {
            SettingsNavigationIcon(navigator)
        }
    ) {
        SectionList(settingItems, onClick = onSettingItemClick)
    }
}
