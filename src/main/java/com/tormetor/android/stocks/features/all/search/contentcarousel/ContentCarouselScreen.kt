/*
 * Renders a screen with a top app bar holding a back button, and a body that switches between a
 * centered loading bar and a grid of BlockContent items. ContentCarouselScreen reads the observed
 * state and hands a copy of it to GetInspiredContent. GetInspiredContent crossfades between
 * LoadingSpinner and GetInspiredGrid. The click callback is passed down unchanged until it reaches
 * the grid content.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import search2.BlockContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import androidx.compose.foundation.layout.systemBarsPadding

@Composable
fun ContentCarouselScreen(
    uiState: State<ContentCarouselUiState>,
    onClick: (BlockContent) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Adding systemBarsPadding to the caller's modifier keeps the whole bar, body included, clear
    // of the status and navigation bars.
    NavigationIconTopAppBar(
        modifier = modifier.systemBarsPadding(),
        title = contentCarouselTitle,
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    ) {
        // Reading uiState.value here ties recomposition of this block to changes in the observed
        // state; only isLoading and data are copied into the new state object.
        GetInspiredContent(
            ContentCarouselUiState(
                isLoading = uiState.value.isLoading,
                data = uiState.value.data
            ),
            onClick = onClick)
}
}

@Composable
fun GetInspiredContent(
    contentState: ContentCarouselUiState,
    onClick: (BlockContent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the content alignment is set here, so the size of the box comes from the modifier the
    // caller passes in.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The spinner is only shown while the first page is loading and nothing is cached yet
        Crossfade(targetState = contentState.isLoading && contentState.data.isEmpty()) { showLoading ->
            if (showLoading) {
                LoadingSpinner()
            } else {
                // Reached when loading is false or data already has items. For example, isLoading
                // = true with three cached items still shows the grid, and isLoading = false with
                // an empty list shows an empty grid rather than the spinner.
                GetInspiredGrid(contentState.data, onClick)
            }
        }
    }
}

@Composable
fun GetInspiredGrid(list: List<BlockContent>, onClick: (BlockContent) -> Unit) {
    val modifier = Modifier.fillMaxSize()
    // Columns are adaptive with a 160dp minimum; the header spans the whole line.
    val columns = GridCells.Adaptive(minSize = 160.dp)
    // The grid uses a large inset on the left and right and a medium inset on the top and bottom;
    // the same inset applies on each side of an axis.
    val horizontalPadding = Dimens.spacingLarge
    val verticalPadding = Dimens.spacingMedium
    val contentPadding = PaddingValues(start = horizontalPadding, top = verticalPadding, end = horizontalPadding, bottom = verticalPadding)
    // Rows and columns use the same gap, which is half of the small spacing.
    val verticalArrangement = Arrangement.spacedBy(space = Dimens.spacingSmall / 2)
    val horizontalArrangement = Arrangement.spacedBy(space = Dimens.spacingSmall / 2)
    // The item builder comes from GetInspiredGridContent, which is given the same list and
    // callback.
    LazyVerticalGrid(
        columns, modifier = modifier, contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        content = GetInspiredGridContent(list, onClick),
    )
}

@Composable
fun LoadingSpinner() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // align(Center) overrides the box's TopStart default, so the bar sits in the middle of the
        // full area.
        LoadingBar( modifier = Modifier.align(Alignment.Center))
    }
}
