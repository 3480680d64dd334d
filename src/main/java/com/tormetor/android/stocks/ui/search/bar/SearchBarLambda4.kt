/*
 * Holds a composable RowScope block identical to SearchBarLambda1, drawing SearchIcon with
 * ic_search.
 */
package com.tormetor.android.stocks.ui.search.bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R

internal object SearchBarLambda4 {
  val `lambda-4`: @Composable RowScope.() -> Unit = {
    SearchIcon(iconResId = R.drawable.ic_search)
  }
}
