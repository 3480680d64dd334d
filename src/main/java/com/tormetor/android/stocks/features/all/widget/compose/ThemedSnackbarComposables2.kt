/*
 * Places a SnackbarHost for the given state across the full width, passing the caller's modifier
 * through i1.w with CommonHelpers.BOTTOM_BIAS, and draws each snackbar with the themed lambda.
 */
package com.tormetor.android.stocks.features.all.widget.compose

import androidx.compose.foundation.layout.i1
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.CommonHelpers

@Composable
fun ThemedSnackbar(snackbarHostState: SnackbarHostState, modifier: Modifier = Modifier) {
  SnackbarHost(
    hostState = snackbarHostState,
    modifier = i1.w(modifier.fillMaxWidth(), CommonHelpers.BOTTOM_BIAS, 2),
    snackbar = ThemedSnackbarComposables.themedSnackbarLambda,
  )
}
