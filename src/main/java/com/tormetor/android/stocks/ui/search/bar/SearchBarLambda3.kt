/*
 * Holds a composable that renders SearchHint with the fixed text Hint.
 */
package com.tormetor.android.stocks.ui.search.bar

import androidx.compose.runtime.Composable

internal object SearchBarLambda3 {
  val `lambda-3`: @Composable () -> Unit = {
    SearchHint(hint = "Hint")
  }
}
