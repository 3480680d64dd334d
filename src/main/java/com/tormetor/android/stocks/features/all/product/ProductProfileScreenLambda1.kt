/*
 * Keeps a single composable lambda, run in a row scope, that draws the create-saving-plan icon.
 * The icon has no content description, so accessibility services skip it. Its end padding of
 * Dimens.iconSpacing keeps it apart from what follows in the row.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.google.crypto.tink.internal.h

data object ProductProfileScreenLambda1 {
    // Leading icon shown inside the PrimaryButtonWide content
    val INSTANCE: @Composable RowScope.() -> Unit = {
        val icon: Painter = h(R.drawable.ic_create_saving_plan)
        val iconColor = MaterialTheme.colors.g()

        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.padding(
                end = Dimens.iconSpacing
            ),
            tint = iconColor
        )
    }
}
