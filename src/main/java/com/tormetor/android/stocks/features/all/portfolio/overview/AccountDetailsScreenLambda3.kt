/*
 * Draws the ic_prop_arrow drawable as an Icon in a RowScope slot.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

internal object AccountDetailsScreenLambda3 {

    @Composable
    operator fun RowScope.invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_prop_arrow),
            contentDescription = null
        )
    }
}
