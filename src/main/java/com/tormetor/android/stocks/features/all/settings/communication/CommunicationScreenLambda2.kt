/*
 * Shows the back-arrow drawable as a Compose icon without a content description, so accessibility
 * services skip it.
 */
package com.tormetor.android.stocks.features.all.settings.communication

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

internal val CommunicationScreenLambda2: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_back_arrow),
        contentDescription = null
    )
}
