/*
 * Holds a reusable composable that draws the clear-search drawable as an Icon with a null content
 * description, which marks it as decorative for accessibility.
 */
package com.tormetor.android.stocks.ui.search.bar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

internal object SearchBarLambda2 {
  val `lambda-2`: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_search_clear), contentDescription = null)
  }
}
