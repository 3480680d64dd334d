/*
 * Shows an indeterminate circular progress indicator, callable only with an
 * AnimatedVisibilityScope receiver such as an AnimatedVisibility content block.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.NavBarIndicatorContent() {
    CircularProgressIndicator()
}
