/*
 * Draws the back-arrow icon with a null content description, so accessibility services give it no
 * label.
 */
package com.tormetor.android.stocks.features.all.settings.support

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

internal val supportScreenLambda2: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_back_arrow), null
    )
}
