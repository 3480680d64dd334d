/*
 * Handles a tag tap by first passing a CategoryListTapEvent carrying the tag's name to the view
 * model's analytics, then pushing the asset list screen for that tag.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import app.analytics.events.CategoryListTapEvent
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.features.all.assetlist.AssetListScreen

internal class OpenTagCategory(
  private val viewModel: StocksBrowserViewModel,
  private val navigator: Navigator,
) : (Tag) -> Unit {
  override fun invoke(tag: Tag) {
    viewModel.analytics.setScreenListener(
      CategoryListTapEvent(tag.name)
    )
    navigator.push(AssetListScreen.createScreenForTag(tag = tag))
  }
}
