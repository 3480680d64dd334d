/*
 * Back action for the browser, which hands the navigator and the hosting activity to popOrFinish
 * each time it is invoked.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.navigation.voyager.popOrFinish

internal class PopBrowserAction(
  private val navigator: Navigator,
  private val activity: StocksBaseActivity,
) : () -> Unit {
  override fun invoke() {
    navigator.popOrFinish(activity)
  }
}
