/*
 * Builds the browser's lazy column from captured states and callbacks. The search bar is always
 * the first item. The popular assets, countries and categories sections follow in that fixed
 * order, and each section is added only when its flag state is true. The flags and lists are read
 * whenever the list content is built, so a change in either state rebuilds the column.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.features.all.search.ui.DiscoverSearchBar
import com.tormetor.android.stocks.ui.asset.ItemRow
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * Fills the list of the collapsing header scaffold: the search bar, then the popular assets,
 * featured countries and categories sections, each only when it has entries.
 */
internal class StocksBrowserLazySection(
  private val popularAssets: State<List<AssetItem>>,
  private val categoriesListState: State<List<Tag>>,
  private val onSearchClick: () -> Unit,
  private val hasPopularAssets: State<Boolean>,
  private val onAssetClick: (AssetItem) -> Unit,
  private val hasCountries: State<Boolean>,
  private val countryListState: State<List<Tag>>,
  private val onCountryClick: (Tag) -> Unit,
  private val hasCategories: State<Boolean>,
  private val onCategoryClick: (Tag) -> Unit,
) : (LazyListScope) -> Unit
{
  override fun invoke(lazyColumn: LazyListScope) {
    with(lazyColumn) {
      item {
        // Remember has no keys, so this item keeps the first onSearchClick it saw for as long as
        // it stays in composition.
        val onClick = remember { onSearchClick }
        DiscoverSearchBar(
          onClick = onClick,
          modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
        )
      }

      // With an empty popular list and a false flag, both header items and all rows are left out,
      // so the countries section follows the search bar directly.
      if (hasPopularAssets.value) {
        item(content = stocksBrowserScreenLambda3)
        item(content = stocksBrowserScreenLambda4)

        // Rows are keyed by asset id, so ids must be unique within the list; Compose lazy lists
        // reject duplicate keys at runtime.
        items(
          items = popularAssets.value,
          key = { it.id },
        ) { asset ->
          ItemRow(
            name = asset.name,
            info = asset.value,
            nameLabel = (asset.securityTypeLabel)
              ?.resolve(),
            infoLabel = asset.performance,
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
            onClick = { onAssetClick(asset) },
          )
        }
      }

      if (hasCountries.value) {
        item(content = stocksBrowserScreenLambda5)
        item(content = stocksBrowserScreenLambda6)
        // The whole country list goes into a single item, and FeaturedCountries lays the tags out
        // inside it.
        item {
          FeaturedCountries(
            countryList = countryListState.value,
            onClick = onCountryClick,
          )
        }
      }

      if (hasCategories.value) {
        item(content = stocksBrowserScreenLambda7)
        item(content = stocksBrowserScreenLambda8)

        // Category rows have no key, so they are identified by position, and inserting a category
        // shifts the identity of every row after it.
        items(categoriesListState.value) { category ->
          Text(
            text = category.name,
            style = regularTextStyle(16),
            modifier = Modifier
              .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall)
              .clickable(onClick = { onCategoryClick(category) }),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
        }
      }
    }
  }
}
