/*
 * Draws the close drawable centered vertically at the end edge of whatever space its parent gives
 * it, inset by the large margin.
 */
package com.tormetor.android.stocks.features.all.search.guideentry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

@Composable
fun CloseIcon() {
    // fillMaxSize makes the box take all the space available, so where the icon lands depends on
    // the parent's bounds.
    Box(
        modifier = Modifier.fillMaxSize().padding(end = dimensionResource(R.dimen.margin_large)),
        contentAlignment = Alignment.CenterEnd
    ) {
        Icon(painterResource(R.drawable.ic_close), contentDescription = null)
    }
}
