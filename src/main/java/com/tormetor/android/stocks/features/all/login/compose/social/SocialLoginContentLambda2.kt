/*
 * Supplies a composable that draws SocialLoginContent in its loading state.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.Composable

/**
 * The back-stack callback is an object whose invoke does nothing.
 */
internal val SocialLoginContentLambda2: @Composable () -> Unit = {
      SocialLoginContent(
          onPopBackStack = SocialLoginContentLambda2Empty,
          isLoading = true,
      )
}
