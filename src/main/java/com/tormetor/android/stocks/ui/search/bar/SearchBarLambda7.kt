/*
 * Holds a third RowScope block matching SearchBarLambda1, which draws SearchIcon with ic_search.
 */
package com.tormetor.android.stocks.ui.search.bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R

internal object SearchBarLambda7 {
  val `lambda-7`: @Composable RowScope.() -> Unit = {
    SearchIcon(iconResId = R.drawable.ic_search)
  }
}
