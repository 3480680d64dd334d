/*
 * Emits one chip button per country tag into a lazy row, each with its flag icon and a click that
 * passes that tag back.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.ui.chip.ChipButton
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags

/**
 * Content of the LazyRow inside [FeaturedCountries].
 */
internal class FeaturedCountriesRow(
  private val countryList: List<Tag>,
  private val onClick: (Tag) -> Unit,
  private val context: Context,
) : (LazyListScope) -> Unit

{
  override fun invoke(lazyRow: LazyListScope) {
    lazyRow.items(countryList, key = { it.id }) { tag ->
      val flagIcon = remember(tag.id) { CountryFlags.drawableId(context, tag.id) }
      ChipButton(text = tag.name, icon = flagIcon, onClick = { onClick(tag) })
    }
  }
}
