/*
 * Composes FeaturedCountries from a fixed country list and click callback, both captured when the
 * object is built.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.search.Tag

private class FeaturedCountriesContent(
  private val countryList: List<Tag>,
  private val onClick: (Tag) -> Unit,
) {
  @Composable
  operator fun invoke() {
    FeaturedCountries(countryList = countryList, onClick = onClick)
  }
}
