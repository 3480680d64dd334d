package com.tormetor.android.stocks.features.all.search

import app.assets.DefaultAssetMapper
import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import search2.ContentCarousel
import search2.ContentAssetItemCarousel
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class CarouselItemsCollector(
  private val downstream: FlowCollector<List<ContentAssetItemCarousel>>,
  private val viewModel: DiscoverViewModel,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // Each carousel keeps its id, title and item order. Only its items are mapped to assets.
    val securities = value as List<ContentCarousel>

    val carouselData =
      securities.map { data ->
        val mapper = viewModel.discoverySettings as DefaultAssetMapper
        ContentAssetItemCarousel(
          id = data.id,
          title = data.title,
          assets =
            data.items
              .map {
                val country = it.security.country
                val isCountryUs = country?.countryCode == Locale.US.country
                // US securities show "-" instead of their change percentage unless the session
                // user is a UK user. A null country counts as non-US.
                val shouldHideFormattedChangePercentage =
                  isCountryUs && !mapper.userSession.isUKUser

                ContentAssetItem(
                  id = it.security.id,
                  country = it.security.country,
                  name = it.security.name,
                  image = it.image,
                  formattedChangePercentage =
                    if (shouldHideFormattedChangePercentage) "-"
                    else mapper.formatter.formatPercentage(it.security.changePercentage),
                )
              },
        )
      }

    // An empty input still emits, as an empty list.
    downstream.emit(carouselData)
  }
}
