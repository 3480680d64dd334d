/*
 * Reports whether the popular assets state currently holds at least one asset, reading its value
 * on each call.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

private class PopularAssetsNotEmpty(
  private val popularAssets: State<List<AssetItem>>,
) : () -> Boolean {
  override fun invoke(): Boolean = popularAssets.value.isNotEmpty()
}
