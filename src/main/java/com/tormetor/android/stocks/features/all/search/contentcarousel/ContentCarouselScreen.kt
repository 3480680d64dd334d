package com.tormetor.android.stocks.features.all.search.contentcarousel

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
import com.google.android.gms.internal.mlkit_vision_common.g8_2

@Composable
fun ContentCarouselScreen(
    uiState: State<ContentCarouselUiState>,
    onClick: (Any) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    NavigationIconTopAppBar(
        modifier = g8_2.p(modifier),
        title = { Text(text = stringResource(R.string.contentCarouselTitle)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    ) {
        // Reads uiState.value here so this content recomposes when the state changes; the copy
        // keeps only isLoading and data.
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
    onClick: (Any) -> Unit,
    modifier: Modifier = Modifier
) {

    Box(modifier, contentAlignment = Alignment.TopStart) {

        // The spinner is only shown while the first page is loading and nothing is cached yet
        Crossfade(targetState = contentState.isLoading && contentState.data.isEmpty()) { showLoading ->
            if (showLoading) {
                LoadingSpinner()
            } else {
                GetInspiredGrid(contentState.data, onClick)
            }
        }
    }
}

@Composable
fun GetInspiredGrid(list: List<Any>, onClick: (Any) -> Unit) {
    val modifier = Modifier.fillMaxSize()
    // Columns are adaptive with a 160dp minimum, but every item spans maxLineSpan, so each item
    // always takes a whole row.
    val columns = GridCells.Adaptive(minSize = 160.dp)
    val horizontalPadding = Dimens.spacingLarge
    val verticalPadding = Dimens.spacingMedium
    val contentPadding = PaddingValues(start = horizontalPadding, top = verticalPadding, end = horizontalPadding, bottom = verticalPadding)
    // Half of spacingSmall is used both between rows and between columns.
    val verticalArrangement = Arrangement.spacedBy(space = Dimens.spacingSmall / 2)
    val horizontalArrangement = Arrangement.spacedBy(space = Dimens.spacingSmall / 2)
    LazyVerticalGrid(
        columns, modifier = modifier, contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement) {
        // Items that are neither SecurityItem nor ContentItem render nothing but still hold a grid
        // slot.
        items(items = list, span = { GridItemSpan(maxLineSpan) }) { item ->
            when (item) {
                is SecurityItem -> GainersLosersCard(uiState = item, itemType = TYPE_ITEM_LARGE, onClick = {
                    onClick(item)
                }, modifier = Modifier
                    .wrapContentSize())
                is ContentItem -> ContentCarouselItem(item, modifier = Modifier.wrapContentSize(), onClick = (onClick))
            }
        }
    }
}

@Composable
fun LoadingSpinner() {
    // The box fills the screen so the loading bar can be centred in it, even though the box's
    // default alignment is TopStart.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        LoadingBar( modifier = Modifier.align(Alignment.Center))
    }
}
