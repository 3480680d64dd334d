/*
 * Draws the app logo image at a height of 24 dp on top of the modifier the caller supplies.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBar
import com.tormetor.android.stocks.R

internal object PortfolioScreenLambda1 {
    @Composable
    operator fun invoke(
        tabBar: TabBar,
        mod: Modifier
    ) {
        // With contentDescription set to null, accessibility services skip the logo; the height is
        // chained after the caller's modifier, so it applies on top of anything that modifier
        // sets.
        Image(
            painter = painterResource(id = R.drawable.ic_bux_logo),
            contentDescription = null,
            modifier = mod.height(24.dp)
        )
    }
}
