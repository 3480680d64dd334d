/*
 * Draws a close icon pinned to the end edge of the available width, stored as a composable lambda
 * for any no-argument composable slot.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.tormetor.android.stocks.R

import androidx.compose.ui.res.painterResource

internal val AlertsCloseIconLambda: @Composable () -> Unit = @Composable {
    // Filling the width lets CenterEnd push the icon to the trailing side, which is the right in
    // left-to-right layouts and the left in right-to-left ones.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = dimensionResource(R.dimen.margin_large)),
        contentAlignment = Alignment.CenterEnd
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null
        )
    }
}
