/*
 * Lays out the available-cash screen on a collapsing-header scaffold, passing the back, asset,
 * crypto-link and fractional-link callbacks into its header, toolbar and content slots. The
 * content slot is built once and cached by remember, so recompositions reuse it until one of its
 * keys changes. Link and Loader are small building blocks: a tappable text row ending in a
 * chevron, and a loading bar centred under a top gap.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashUiState
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffold
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
fun AvailableCashScreen(
    uiState: State<AvailableCashUiState>,
    onBackClick: () -> Unit,
    onAssetClick: (AssetItem) -> Unit,
    onCryptoLinkClick: () -> Unit,
    onFractionalLinkClick: () -> Unit,
) {
    val headerPadding = PaddingValues(horizontal = Dimens.spacingLarge)
    CollapsingHeaderScaffold(contentPadding = headerPadding,
        expandedHeader = { item { AvailableCashScreenLambda1(this) } },
        collapsedToolbar = { AvailableCashScreenLambda2() },
        startToolbar = { AvailableCashNavIcon(onBackClick)(it) },
        content = remember(uiState, onCryptoLinkClick, onFractionalLinkClick, onAssetClick) {
            AvailableCashScaffoldContent(uiState, onCryptoLinkClick, onFractionalLinkClick, onAssetClick)
        })
}

@Composable
fun Link(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Row(modifier = modifier.clickable { onClick() }
        .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text all the width the chevron leaves, which pins the icon to the
        // row's end.
        Text(text = label, modifier = Modifier.weight(1f).padding(end = Dimens.spacingSmall), style = regularTextStyle(14))
        Icon(painter = painterResource(id = R.drawable.ic_chevron_right), contentDescription = null)
    }
}

@Composable
fun Loader(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(top = Dimens.spacingMedium),
        contentAlignment = Alignment.Center) {
        LoadingBar()
    }
}
