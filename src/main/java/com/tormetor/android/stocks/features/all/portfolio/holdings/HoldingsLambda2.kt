/*
 * Holds a composable lambda that draws the arrow drawable as an icon; the null content description
 * makes accessibility services treat it as decorative.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

@JvmField
internal val HoldingsLambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_prop_arrow),
        contentDescription = null,
    )
}
