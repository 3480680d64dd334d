/*
 * Renders the in-context glossary sheet. A public entry takes a GlossaryState holder, a private
 * state layer keeps the selected term and handles back presses, and a layout layer draws a
 * rounded, partial-height Scaffold with a header and then either a loader or the page. The page
 * slides sideways between the term list and one term's detail, while the header swaps vertically
 * between a close button and a back row. Selection flows down as a nullable term, and taps flow up
 * through onTermPress, where null means return to the list.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import android.content.res.Resources
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.glossary.incontext.Footer
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryItem
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryState
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm
import com.tormetor.android.stocks.features.all.glossary.incontext.InProgress
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryTermDetail
import com.tormetor.android.stocks.ui.loader.LoadingBar

/**
 * Previews a selected term in overview mode, so the header shows the back row and the page shows
 * the detail pane.
 */
@Preview(showSystemUi = false)
@Composable
fun GlossaryItemPreview(){
    glossaryLayout(
        inProgress = false,
        term = GlossaryPreviewData.sampleTerm,
        isOverview = true,
        items = GlossaryPreviewData.sampleTerms,
        onBack = {},
        onTermPress = {}
    )
}

/**
 * Previews the list with nothing selected, so the header shows only the close button.
 */
@Preview(showSystemUi = false)
@Composable
fun GlossaryListPreview(){
    glossaryLayout(
        inProgress = false,
        term = null,
        isOverview = true,
        items = GlossaryPreviewData.sampleTerms,
        onBack = {},
        onTermPress = {}
    )
}

/**
 * Previews the loading branch: with inProgress true the Scaffold body is the centered loader, and
 * the empty item list is never drawn.
 */
@Preview(showSystemUi = false)
@Composable
fun GlossaryLoadingPreview(){
    glossaryLayout(
        inProgress = true,
        term = null,
        isOverview = true,
        items = listOf(),
        onBack = {},
        onTermPress = {}
    )
}

/**
 * Shows the list when term is null and that term's detail otherwise, each sliding in from its own
 * side: the list from the left (offset -width) and the detail from the right (offset +width).
 */
@Composable
internal fun glossaryPage(
    term: GlossaryTerm?,
    glossaryItems: List<GlossaryItem>,
    onTermPress: (GlossaryTerm) -> Unit,
) {
    val isTermSelected = term != null
    // Hoisted above the AnimatedVisibility so the list's scroll position survives while the list
    // is hidden behind a selected term.
    val listState = rememberLazyListState()
    // Keeps the last selected term so it stays visible while sliding out
    var selectedItem: GlossaryTerm? by remember { mutableStateOf<GlossaryTerm?>(null) }
    // Only non-null terms are copied, so when term turns null the detail keeps its last content
    // during the exit slide instead of going blank at once.
    if (term != null) {
        selectedItem = term
    }

    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = !isTermSelected,
            enter = slideInHorizontally(animationSpec = tween(easing = LinearOutSlowInEasing)) { -it },
            exit = slideOutHorizontally(animationSpec = tween(easing = LinearOutSlowInEasing)) { -it },
        ) {
            glossaryItemList(items = glossaryItems, listState, onTermPress)
        }
        AnimatedVisibility(
            visible = isTermSelected,
            enter = slideInHorizontally(animationSpec = tween(easing = LinearOutSlowInEasing)) { it },
            exit = slideOutHorizontally(animationSpec = tween(easing = LinearOutSlowInEasing)) { it },
        ) {
            // Null only before any term has been selected, in which case the detail pane draws
            // nothing.
            selectedItem?.let { GlossaryTermDetail(title = it.title, description = it.description) }
        }
    }
}

/**
 * Back row made of an arrow button and a bold title; the same string is the title and the icon's
 * content description.
 */
@Composable
private fun termHeader(onBack: () -> Unit) {
    val margin = dimensionResource(R.dimen.margin_regular)
    // The start inset is margin_regular minus 14 dp, floored at zero: a 16 dp margin leaves 2 dp,
    // and a 10 dp margin leaves 0 dp.
    Row(
        modifier = Modifier.padding(
            start = (margin - 14.dp).coerceAtLeast(0.dp),
            top = margin,
            end = margin,
            bottom = margin,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val title = stringResource(id = R.string.glossary_back_to_overview_button_title)
        IconButton(onClick = onBack) {
            Icon(Icons.Filled.ArrowBack, contentDescription = title)
        }
        Text(
            text = title,
            modifier = Modifier
                .weight(1f, true)
                .padding(start = dimensionResource(R.dimen.margin_tiny)),
            style = boldTextStyle(16, 0, 0L, 6),
        )
    }

}

/**
 * Puts the header above a divider; clipToBounds keeps the vertically sliding children from drawing
 * outside the header while they move.
 */
@Composable
internal fun glossaryPageHeader(
    inProgress: Boolean,
    onClosePress: () -> Unit,
    onBackPress: () -> Unit,
) {
    Column(modifier = Modifier.clipToBounds()) {
        headerContent(
            inProgress = inProgress,
            onClosePress = onClosePress,
            onBackPress = onBackPress,
        )

        Divider(thickness = dimensionResource(R.dimen.divider_size))
    }

}

/**
 * Stacks two children in one Box: the close button when inProgress is false and the back row when
 * it is true, each sliding vertically by the Box's measured height.
 */
@Composable
private fun headerContent(
    inProgress: Boolean,
    onClosePress: () -> Unit,
    onBackPress: () -> Unit,
) {
    // Measured Box height in pixels, saved across recreation; it is 0 until the first size
    // callback, so the earliest slides move by 0.
    var height by rememberSaveable { mutableStateOf(0) }
    Box(
        modifier = Modifier.onSizeChanged { height = it.height },
        contentAlignment = Alignment.CenterStart,
    ) {
        AnimatedVisibility(
            visible = !inProgress,
            enter = slideInVertically(animationSpec = tween(easing = LinearOutSlowInEasing)) { -height },
            exit = slideOutVertically(animationSpec = tween(easing = LinearOutSlowInEasing)) { -height },
        ) {
            IconButton(onClick = onClosePress) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        AnimatedVisibility(
            visible = inProgress,
            // Measured height is in pixels
            modifier = Modifier.height((height / Resources.getSystem().displayMetrics.density).toInt().dp),
            enter = slideInVertically(animationSpec = tween(easing = LinearOutSlowInEasing)) { height },
            exit = slideOutVertically(animationSpec = tween(easing = LinearOutSlowInEasing)) { height },
        ) {
            termHeader(onBack = onBackPress)
        }
    }
}

/**
 * Derives loading from the InProgress type rather than a flag, and passes the state's terms and
 * glossaryTerm as the items and the preselected term.
 */
@Composable
internal fun glossary(
    uiState: State<GlossaryState>,
    onDismiss: () -> Unit,
    onEvent: (GlossaryTerm) -> Unit,
) {
    glossaryState(
        isInProgress = uiState.value is InProgress,
        items = uiState.value.terms,
        preSelected = uiState.value.glossaryTerm,
        onBack = onDismiss,
        onTermPress = onEvent,
    )

}

/**
 * A 74 dp Column. The top margin lies outside the clickable area and the horizontal padding inside
 * it, so taps across the full width run footer.action while the divider and row stay inset.
 */
@Composable
private fun footer(footer: Footer) {
    Column(
        modifier = Modifier
            .height(74.dp)
            .padding(top = dimensionResource(R.dimen.margin_medium))
            .clickable { footer.action() }
            .padding(horizontal = dimensionResource(R.dimen.margin_regular)),
    ) {
        Divider(thickness = dimensionResource(R.dimen.divider_size))
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val title: String = stringResource(id = R.string.glossary_view_full_list_button_title)
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f, true)
                    .padding(end = dimensionResource(R.dimen.margin_tiny)),
                style = boldTextStyle(12, 0, 0L, 6),
            )
            Icon(
                Icons.Filled.ChevronRight,
                contentDescription = title,
            )
        }
    }
}

/**
 * inProgress picks the loader or the page. The header's flag is isOverview && term != null
 * instead, so the back row shows only when the sheet was opened without a preselected term and a
 * term is now selected.
 */
@Composable
private fun glossaryLayout(
    inProgress: Boolean,
    term: GlossaryTerm?,
    isOverview: Boolean,
    items: List<GlossaryItem>,
    onBack: () -> Unit,
    onTermPress: (GlossaryTerm?) -> Unit,
) {
    val corner = dimensionResource(R.dimen.margin_medium)
    val surface: Color = MaterialTheme.colors.surface
    // With base and pbase both 1, getFraction returns the resource fraction unscaled; for example,
    // 0.9 fills 90% of the available height.
    val heightFraction = LocalContext.current.resources.getFraction(R.fraction.glossary_fraction_height, 1, 1)
    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(heightFraction)
            .clip(RoundedCornerShape(topStart = corner, topEnd = corner)),
        topBar = {
            glossaryPageHeader(
                inProgress = isOverview && term != null,
                onClosePress = onBack,
                onBackPress = { onTermPress(null) },
            )
        },
        backgroundColor = surface,
    ) { _ ->
        if (inProgress) {
            loader()
        } else {
            glossaryPage(
                term = term,
                glossaryItems = items,
                onTermPress = onTermPress,
            )
        }
    }
}

/**
 * Owns the selected term. It starts as preSelected and is reset whenever preSelected's title
 * changes, because the title is the remember key.
 */
@Composable
private fun glossaryState(
    isInProgress: Boolean,
    items: List<GlossaryItem>,
    preSelected: GlossaryTerm? = null,
    onBack: () -> Unit,
    onTermPress: (GlossaryTerm) -> Unit,
) {
    var term: GlossaryTerm? by remember(preSelected?.title) { mutableStateOf(preSelected) }
    val hasTerm = term != null

    // Back leaves the selected term first, then dismisses the glossary
    BackHandler {
        if (hasTerm) term = null else onBack()
    }

    glossaryLayout(
        inProgress = isInProgress,
        term = term,
        isOverview = preSelected == null,
        items = items,
        onBack = onBack,
        onTermPress = {
            term = it
            if (it != null) onTermPress(it)
        }
    )

}

/**
 * Lazily draws each item by its type: GlossaryTerm items become tappable rows that report their
 * term, and Footer items become the full-list link.
 */
@Composable
private fun glossaryItemList(
    items: List<GlossaryItem>,
    listState: LazyListState,
    onTermPress: (GlossaryTerm) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.margin_tiny)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_micro)),
    ) {
        // The terms, then the footer that leads to the full glossary.
        items(items) { item ->
            when (item) {
                is GlossaryTerm -> glossaryTermItem(title = item.title) { onTermPress(item) }
                is Footer -> footer(item)
            }
        }
    }
}

/**
 * The Box fills the width and carries the click, so the whole row accepts taps, not only the text.
 */
@Composable
private fun glossaryTermItem(title: String, onClick: () -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .clickable { onClick() }) {
        Text(
            text = title,
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.margin_regular),
                vertical = dimensionResource(R.dimen.margin_tiny)
            ),
            style = regularTextStyle(fontSize = 16, letterSpacing = 0.2.sp),
        )
    }
}

/**
 * Centers the LoadingBar in all the space it is given.
 */
@Composable
private fun loader() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingBar()
    }
}
