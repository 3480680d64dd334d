/*
 * Hosts the crypto disclaimer inside a classic View hierarchy. It wraps the context in the
 * ComposeDialog style and renders the shared disclaimer lambda inside BuxTheme.
 */
package com.tormetor.android.stocks.features.all.widget.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.BuxTheme
import androidx.appcompat.view.ContextThemeWrapper

class CryptoDisclaimerView(context: Context, attrs: AttributeSet?) :
  AbstractComposeView(
    ContextThemeWrapper(context, R.style.ComposeDialog),
    attrs,
    0,
  ) {

  /**
   * AbstractComposeView calls this when it composes.
   */
  @Composable
  override fun Content() {
    BuxTheme(
      content = CryptoDisclaimerComposables.cryptoDisclaimerLambda,
    )
  }
}
