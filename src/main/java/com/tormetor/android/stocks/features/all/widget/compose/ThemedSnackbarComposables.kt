/*
 * Provides the snackbar look used by ThemedSnackbar: a square-cornered Material snackbar whose
 * colours come from the current MaterialTheme and whose message is shown as padded text.
 */
package com.tormetor.android.stocks.features.all.widget.compose

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

object ThemedSnackbarComposables {
  /**
   * Receives the SnackbarData that a SnackbarHost passes in; only its message is drawn, so any
   * action label is not rendered.
   */
  val themedSnackbarLambda: @Composable (SnackbarData) -> Unit =
    { data ->
      Snackbar(
        shape = RectangleShape,
        backgroundColor = MaterialTheme.colors.i(),
        contentColor = MaterialTheme.colors.e(),
      ) {
        val text = data.message
        val style = regularTextStyle(14, 0, 0.4.sp, 2)
        // The padding comes from the margin_medium dimension, so it follows any resource
        // overrides.
        Text(
          text = text,
          modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium)),
          style = style,
        )
      }
    }
}
