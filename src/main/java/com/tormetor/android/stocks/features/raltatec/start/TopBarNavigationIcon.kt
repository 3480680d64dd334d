/*
 * Draws the top app bar's back-arrow icon, wired so that a click runs FinishActivityAction and
 * finishes the held activity.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

class TopBarNavigationIcon(private val activity: StocksBaseActivity) {

    @Composable
    operator fun invoke() {
        TopAppBarIcon(
            onIconClick = FinishActivityAction(activity),
            iconId = R.drawable.ic_back_arrow
        )
    }
}
