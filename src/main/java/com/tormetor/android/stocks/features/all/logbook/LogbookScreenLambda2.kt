/*
 * Composable slot content that draws the back-arrow icon, with a null content description, so it
 * is treated as decorative.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import androidx.compose.ui.res.painterResource

internal val LogbookScreenLambda2: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.ic_back_arrow), 
    contentDescription = null, 
  )
}
