package com.tormetor.android.stocks.features.all.search.stocks

import app.analytics.events.BankCallbackEvent
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.features.all.assetlist.AssetListScreen

private class OpenTagAssetList(
  private val viewModel: StocksBrowserViewModel,
  private val navigator: Navigator,
) : (Tag) -> Unit {
  /**
   * Tracks the tap before opening the asset list, using the tag id as referrer; the screen is
   * built from the whole tag.
   */
  override fun invoke(tag: Tag) {
    viewModel.analytics.track(
      BankCallbackEvent(
        referrer = tag.id,
      )
    )
    navigator.g(AssetListScreen.createScreenForTag(tag = tag))
  }
}
