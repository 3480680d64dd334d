/*
 * Holds a second composable rendering SearchHint with the fixed text Hint.
 */
package com.tormetor.android.stocks.ui.search.bar

import androidx.compose.runtime.Composable

internal object SearchBarLambda6 {
  val `lambda-6`: @Composable () -> Unit = {
    SearchHint(hint = "Hint")
  }
}
