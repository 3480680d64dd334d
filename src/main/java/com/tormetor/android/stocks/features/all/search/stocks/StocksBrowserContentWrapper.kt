package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.search.Tag

/**
 * Captures the three list states and five callbacks for the browser screen and forwards them
 * unchanged to StocksBrowserContent when composed. Because the states are passed as State objects
 * rather than lists, reads happen inside StocksBrowserContent, so list changes reach it without
 * this wrapper being rebuilt. Each of the five callbacks goes to the matching parameter of the
 * same name.
 */
private class StocksBrowserContentWrapper(
  private val countryListState: State<List<Tag>>,
  private val categoriesListState: State<List<Tag>>,
  private val popularAssets: State<List<AssetItem>>,
  private val onSearchClick: () -> Unit,
  private val onBackClick: () -> Unit,
  private val onCountryClick: (Tag) -> Unit,
  private val onCategoryClick: (Tag) -> Unit,
  private val onAssetClick: (AssetItem) -> Unit,
) {
  @Composable
  operator fun invoke() {
    StocksBrowserContent(
      countryListState = countryListState,
      categoriesListState = categoriesListState,
      popularAssets = popularAssets,
      onSearchClick = onSearchClick,
      onBackClick = onBackClick,
      onCountryClick = onCountryClick,
      onCategoryClick = onCategoryClick,
      onAssetClick = onAssetClick,
    )
  }
}
