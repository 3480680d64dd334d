/*
 * Acts as a flow collector that casts each incoming value to a list of content carousels and
 * rebuilds every carousel with its items turned into asset items. It then emits the rebuilt list
 * to the downstream collector.
 */
package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import search2.ContentCarousel
import search2.ContentAssetItemCarousel
import kotlinx.coroutines.flow.FlowCollector

class CarouselItemsCollector(
  private val downstream: FlowCollector<List<ContentAssetItemCarousel>>,
  private val viewModel: DiscoverViewModel,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // This is an unchecked cast, so a null or non-list value throws here and nothing reaches
    // downstream.
    val securities = value as List<ContentCarousel>

    val carouselData =
      securities.map { data ->
        val mapper = viewModel.discoverySettings
        ContentAssetItemCarousel(
          slug = data.slug,
          title = data.title,
          items =
            data.items
              .map {
                // US securities show "-" instead of their change percentage under the mapper's
                // pricing rule. A null country counts as non-US.
                ContentAssetItem(
                  id = it.security.id,
                  country = it.security.country,
                  name = it.security.name,
                  image = it.image,
                  performance = mapper.toAssetItem(it.security).performance ?: "-",
                )
              },
        )
      }

    // One list goes downstream for each value received, even when that list is empty.
    downstream.emit(carouselData)
  }
}
