/*
 * Opens the profile screen for a tapped asset by pushing a ProductProfileScreen built from that
 * asset onto the navigator.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.features.all.product.ProductProfileScreen

internal class OpenAssetProfile(
  private val navigator: Navigator,
) : (AssetItem) -> Unit {
  override fun invoke(asset: AssetItem) {
    navigator.push(
      ProductProfileScreen(asset)
    )
  }
}
