/*
 * Builds the asset list screen for the available-cash filter. loadTags turns the first checked tag
 * into a market query and a title, and filterTags toggles a tag through the shared toggleTag
 * helper. When the incoming tag list is empty, a default list is built from every AvailableCashTag
 * value, and the value restored from saved state starts checked. With no tag checked, no request
 * is made and a prompt is returned instead. The chosen title serves both as the empty message and
 * as the header of the single section.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import androidx.lifecycle.SavedStateHandle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.search.AvailableCashTag
import com.tormetor.android.stocks.common.domain.model.search.BasicTag
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.product.chart.MarketQueryRepository
import com.tormetor.android.stocks.onboarding.debugtool.ContextProvider
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService

class AssetListAvailableCashPresenter(
    state: SavedStateHandle,
    val chartRepository: MarketQueryRepository,
    val debugSettings: ContextProvider
) : AssetListTagPresenter {

    /**
     * Read once at construction from the "AvailableCash" saved-state entry. It may be null, in
     * which case no default tag starts checked.
     */
    val availableCash = state.get<AvailableCashTag>("AvailableCash")

    @Throws(HttpError::class)
    override suspend fun loadTags(tags: List<CheckableBasicTag>): AssetListSourceData {
        // An empty list means nothing was shown yet. Each default tag's id is the enum name, which
        // lets valueOf below map it back to the constant.
        val actualTags = tags.ifEmpty {
            AvailableCashTag.values().map {
                CheckableBasicTag(
                    BasicTag(it.name, debugSettings.context.unbox(it.title)),
                    it.name == availableCash?.name,
                    null
                )
            }
        }
        val selectedTag = actualTags.firstOrNull { it.checked }

        // This is true only when no tag is checked, because firstOrNull returns either a checked
        // tag or null.
        val (securities, titleRes) = if (selectedTag?.checked != true) {
            emptyList<Security>() to BoxedString.Simple(R.string.stocks_under_available_cash_price_no_tag_selected)
        } else {
            // This shadows the field read from saved state. A tag id that is not an enum name
            // makes valueOf throw IllegalArgumentException.
            val availableCash = AvailableCashTag.valueOf(selectedTag.tag.id)
            // UNDER_AVAILABLE_CASH sends a null filter. Every other value sends its own id as the
            // filter.
            val availableCashFilter =
                if (availableCash != AvailableCashTag.UNDER_AVAILABLE_CASH) availableCash.id else null
            val securities = chartRepository.marketQueryService.getAvailableCash(
                MarketQueryService.AvailableCashContentType.ALL, availableCashFilter, null,
            )
            // There are four title cases: an empty or non-empty result, crossed with the
            // under-cash value or a price value. Only the price variants pass the tag id as a
            // format argument.
            val titleRes = if (securities.isEmpty()) {
                if (availableCash == AvailableCashTag.UNDER_AVAILABLE_CASH) {
                    BoxedString.Simple(R.string.stocks_under_available_cash_empty_list)
                } else {
                    BoxedString.WithArguments(
                        R.string.stocks_under_available_cash_under_price_empty_list,
                        *arrayOf(availableCash.id)
                    )
                }
            } else {
                if (availableCash == AvailableCashTag.UNDER_AVAILABLE_CASH) {
                    BoxedString.Simple(R.string.stocks_under_available_cash_tag)
                } else {
                    BoxedString.WithArguments(R.string.stocks_under_available_cash_price_tag, *arrayOf(availableCash.id))
                }
            }
            securities to titleRes
        }

        return AssetListSourceData(
            headerTitle = BoxedString.Simple(R.string.available_cash_title),
            headerFilters = actualTags,
            emptyMessage = titleRes,
            sections = buildList {
                // An empty result yields no sections, so only emptyMessage describes it.
                if (securities.isNotEmpty()) {
                    add(
                        SecurityListSection(
                            titleRes,
                            assets = securities
                        )
                    )
                }
            }
        )
    }

    /**
     * Toggling is delegated unchanged to the shared toggleTag helper.
     */
    override fun filterTags(filters: List<CheckableBasicTag>, tag: CheckableBasicTag): ArrayList<CheckableBasicTag> {
        return toggleTag(filters, tag)
    }
}
