/*
 * Holds a fixed composable that draws the back-arrow drawable as an Icon, with a null content
 * description so accessibility services skip it.
 */
package com.tormetor.android.stocks.features.all.debug

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

internal val lambda2: @Composable () -> Unit = {
  Icon(painter = painterResource(id = R.drawable.ic_back_arrow), contentDescription = null)
}
