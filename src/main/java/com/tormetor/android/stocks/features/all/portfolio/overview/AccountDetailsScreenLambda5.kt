/*
 * Draws the ic_settings_withdraw drawable as a tinted Icon in a RowScope slot.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

internal object AccountDetailsScreenLambda5 {

    @Composable
    operator fun RowScope.invoke() {
        // This is the same tint source as the deposit icon, so both settings icons stay the same
        // color under any theme.
        val tint = MaterialTheme.colors.g()
        Icon(
            painter = painterResource(R.drawable.ic_settings_withdraw),
            contentDescription = null,
            tint = tint
        )
    }
}
