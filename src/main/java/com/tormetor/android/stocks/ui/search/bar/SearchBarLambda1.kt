/*
 * Holds a reusable composable RowScope block that draws SearchIcon with the ic_search drawable.
 */
package com.tormetor.android.stocks.ui.search.bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R

internal object SearchBarLambda1 {
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    SearchIcon(iconResId = R.drawable.ic_search)
  }
}
