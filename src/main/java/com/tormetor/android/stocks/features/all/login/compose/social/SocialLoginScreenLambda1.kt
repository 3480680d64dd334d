/*
 * Supplies a composable that draws SocialLoginScreen with a back-click callback that does nothing.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.Composable

internal val SocialLoginScreenLambda1: @Composable () -> Unit = {
      SocialLoginScreen(
          onBackClick = SocialLoginScreenLambda1Empty,
      )
}
