/*
 * Drives the gainers-and-losers list: filterTags applies a tap on one filter tag to the current
 * tag list, and loadTags turns the checked tags into a movers request, then builds the header tags
 * and the gainer and loser sections from the reply. A non-empty tag list passed to loadTags is
 * returned unchanged as the header tags; an empty one makes loadTags build the tags from the
 * filters in the reply.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.domain.model.search.toCheckableBasicTag
import com.tormetor.android.stocks.R
import search2.MoversRequest
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.Filters
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import com.tormetor.android.stocks.common.domain.model.asset.ValueFilter
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.assetlist.AssetListViewModel
import com.tormetor.android.stocks.features.all.product.chart.MarketQueryRepository
import session.isOnboarded
import com.tormetor.android.stocks.user.core.UserSession

class AssetListGainersLosersPresenter(
    private val chartService: MarketQueryRepository,
    private val userSession: UserSession
) : AssetListTagPresenter {
    /**
     * Returns a modified copy of tags; the input list itself is not changed.
     */
    override fun filterTags(tags: List<CheckableBasicTag>, newTag: CheckableBasicTag): MutableList<CheckableBasicTag> {
        val filters = tags.toMutableList()

        // Security-type tags act as a single choice: picking any one of them first clears all of
        // them.
        if (newTag.type.equals(AssetListViewModel.FilterTypes.SECURITY_TYPE.type, ignoreCase = true)) {
            filters.forEachIndexed { index, filter ->
                if (filter.type.equals(AssetListViewModel.FilterTypes.SECURITY_TYPE.type, ignoreCase = true)) {
                    filters[index] = filters[index].copy(checked = false)
                }
            }
        }

        val isEtf = newTag.tag.id == SecurityType.ETF.name
        val isCrypto = newTag.tag.id == SecurityType.CRYPTO.name
        val isCountry = newTag.type.equals(AssetListViewModel.FilterTypes.COUNTRY.type, ignoreCase = true)

        // Country tags, the ETF tag and the crypto tag also exclude one another, so picking a
        // country unchecks ETF, crypto and every other country.
        if (isCountry || isEtf || isCrypto) {
            filters.forEachIndexed { index, filter ->
                val filterIsCountry = filter.type.equals(AssetListViewModel.FilterTypes.COUNTRY.type, ignoreCase = true)
                val filterIsEtf = filter.tag.id == SecurityType.ETF.name
                val filterIsCrypto = filter.tag.id == SecurityType.CRYPTO.name

                if (filterIsCountry || filterIsEtf || filterIsCrypto) {
                    filters[index] = filters[index].copy(checked = false)
                }
            }
        }

        // The tapped tag is found by id and set to the inverse of the state it arrived with, so
        // tapping a checked ETF leaves it and its whole group unchecked. An unknown id changes
        // nothing here, though the clearing above still applies.
        val filterIndex = tags.indexOfFirst { it.tag.id == newTag.tag.id }
        if (filterIndex != -1) {
            filters[filterIndex] = newTag.copy(checked = !newTag.checked)
        }

        return filters
    }

    @Throws(HttpError::class)
    override suspend fun loadTags(selectedTags: List<CheckableBasicTag>): AssetListSourceData {
        // Only checked tags reach the request. Available-cash tags become toggle filters switched
        // on, with the tag id as type when type is null. The rest become value filters, with an
        // empty type when type is null.
        val checkedTags = selectedTags.filter { it.checked }
        val (availableCashTags, otherTags) = checkedTags.partition {
            it.type.equals(AssetListViewModel.FilterTypes.AVAILABLE_CASH.type, ignoreCase = true)
        }
        val toggleFilters = availableCashTags.map { ToggleFilter(it.tag.id, it.checked, true, it.tag.name, it.type ?: it.tag.id) }
        val numberFilters = otherTags.map { ValueFilter(it.tag.id, it.tag.name, it.type ?: "") }
        val filters = Filters(
          toggleFilters = toggleFilters,
          valueFilters = numberFilters
        )

        val result = chartService.marketQueryService.getMovers(MoversRequest(filters))

        // Without a selection, the tags are built from the filters returned by the server
        val tags = selectedTags.takeIf { tags ->
            tags.isNotEmpty()
        } ?: run {
            val isAvailableCash: (ToggleFilter) -> Boolean = {
                it.type.equals(AssetListViewModel.FilterTypes.AVAILABLE_CASH.type, ignoreCase = true)
            }
            val availableFilters = result.filters.toggleFilters.filter {
                // Available-cash toggles are dropped unless userSession.isOnboarded() returns true.
                !(isAvailableCash(it) && !userSession.isOnboarded())
            }.map { filter ->
                val checked = checkedTags.any { filter.id == it.tag.id }

                // On this path checkedTags is empty because selectedTags is, so every tag built
                // here starts unchecked.
                filter.toCheckableBasicTag(filter.type, checked)
            }

            // Value filters are ordered by type then name and size filters are removed; the
            // combined list places them before the toggles.
            val valueFilters = result.filters.valueFilters
                    .sortedWith(compareBy<ValueFilter>({ it.type }, { it.name }))
                    .filterNot { it.type.equals(AssetListViewModel.FilterTypes.SIZE.type, ignoreCase = true) }
                    .map { filter ->
                        val checked = checkedTags.any { filter.id == it.tag.id }

                        filter.toCheckableBasicTag(filter.type, checked)
                    }

            valueFilters + availableFilters
        }

        return AssetListSourceData(
            headerTitle = BoxedString.Simple(R.string.gainers_and_losers_header_title),
            headerFilters = tags,
            sections = buildList {
                // Empty gainer or loser lists add no section, so a reply with neither yields an
                // empty sections list.
                if(result.gainers.isNotEmpty()) add(SecurityListSection(
                    label = BoxedString.Simple(R.string.gainers_and_losers_section_gainers),
                    assets = result.gainers
                ))
                if(result.losers.isNotEmpty()) add(SecurityListSection(
                    label = BoxedString.Simple(R.string.gainers_and_losers_section_losers),
                    assets = result.losers
                ))
            }
        )
    }

}
