/*
 * Draws the ic_settings_deposit drawable as a tinted Icon in a RowScope slot.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

internal object AccountDetailsScreenLambda4 {

    @Composable
    operator fun RowScope.invoke() {
        // The tint is read during composition, so it follows the enclosing MaterialTheme rather
        // than Icon's default content-color tint.
        val tint = MaterialTheme.colors.g()
        Icon(
            painter = painterResource(R.drawable.ic_settings_deposit),
            contentDescription = null,
            tint = tint
        )
    }
}
