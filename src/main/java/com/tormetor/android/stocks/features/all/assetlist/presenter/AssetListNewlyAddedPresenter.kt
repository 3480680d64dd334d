/*
 * Builds the source data for the recently added asset list and toggles its tag filters. loadTags
 * turns the checked filters into tag ids and fetches stocks and tags for them. It then rebuilds
 * the header filters from the returned tags. filterTags flips one tag's checked state within a
 * filter list of the same shape that loadTags takes.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.search.recent.RecentlyAddedUseCase
import com.tormetor.android.stocks.common.domain.model.search.toCheckableBasicTag

class AssetListNewlyAddedPresenter(
    private val recentSearchRepository: RecentlyAddedUseCase,
) : AssetListTagPresenter {

    @Throws(HttpError::class)
    override suspend fun loadTags(filters: List<CheckableBasicTag>): AssetListSourceData {
        // Only checked filters count, so with none checked an empty id list is sent.
        val selectedTagIds = filters.filter { it.checked }.map { it.tag.id }
        val model = recentSearchRepository.getRecentlyAdded(selectedTagIds, null, null)
        val headerFilters = model.tags.map {
            // The checked state comes from the request: a selected id of 5 shows as checked only
            // if the response again lists a tag with id 5, and selected ids missing from the
            // response drop out of the header.
            it.toCheckableBasicTag(null, selectedTagIds.indexOf(it.id) != -1)
        }

        return AssetListSourceData(
            headerTitle = BoxedString.Simple(R.string.discovery_carousel_recently_added_first_line),
            headerFilters = headerFilters,
            sections = listOf(SecurityListSection(assets = model.stocks))
        )
    }

    override fun filterTags(
        filters: List<CheckableBasicTag>,
        tag: CheckableBasicTag,
    ): List<CheckableBasicTag> {
        // The new state is the opposite of the clicked tag's checked value, not the stored
        // filter's. Every filter sharing the id changes, and an unknown id leaves the list as it
        // was.
        return filters.map { filter ->
            if (tag.tag.id == filter.tag.id) {
                // update the check state of the tag
                filter.copy(checked = !tag.checked)
            } else {
                filter
            }
        }
    }
}
