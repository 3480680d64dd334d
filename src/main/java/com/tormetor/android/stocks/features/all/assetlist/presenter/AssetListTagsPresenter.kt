/*
 * Builds the asset list for a tag restored from saved state, optionally narrowed by one checked
 * filter. loadTags reads the first checked filter and derives two mutually exclusive query
 * parameters from it. When no filter is checked, it also fetches a popular list concurrently. Tags
 * returned by the query are rebuilt as checkable filters that keep the current selection, and
 * onboarded users get the under-available-cash tag appended. filterTags delegates to toggleTag.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import androidx.lifecycle.SavedStateHandle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.search.AvailableCashTag
import com.tormetor.android.stocks.common.domain.model.search.BasicTag
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.assetlist.usecase.PopularListUseCase
import com.tormetor.android.stocks.features.all.product.chart.MarketQueryRepository
import com.tormetor.android.stocks.onboarding.debugtool.ContextProvider
import com.tormetor.android.stocks.user.core.UserSession
import session.isOnboarded
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AssetListTagsPresenter(
    private val savedStateHandle: SavedStateHandle,
    private val chartRepository: MarketQueryRepository,
    private val userSession: UserSession,
    private val assetListUseCase: PopularListUseCase,
    private val debugSettings: ContextProvider
) : AssetListTagPresenter {

    override suspend fun loadTags(
        filters: List<CheckableBasicTag>
    ): AssetListSourceData = coroutineScope {
        // The "Tag" entry is required; if it is missing, IllegalArgumentException is thrown before
        // any request is made.
        val source = savedStateHandle.get<Tag>("Tag") ?: throw IllegalArgumentException()

        val selectedAvailableCashFilter: CheckableBasicTag? = filters.firstOrNull { it.checked }
        // A checked filter counts as a price filter only when its type differs from the under-cash
        // id. Result tags built below carry a null type, so they count; the appended under-cash
        // tag does not, and it drives availableCashFilterEnabled instead.
        val hasSelectedAvailableCashFilter =
                selectedAvailableCashFilter?.checked == true && selectedAvailableCashFilter.type != AvailableCashTag.UNDER_AVAILABLE_CASH.id
        val availableCashFilter =
                if (hasSelectedAvailableCashFilter) selectedAvailableCashFilter?.tag?.id else null

        // Popular securities are only loaded while no filter is checked
        val popularAssetsDeferred: Deferred<SecurityListSection?>? =
                if (filters.none { it.checked }) {
                    // async inside coroutineScope lets this run alongside the tag query. It is
                    // awaited when the sections are built, and a failure here cancels the whole
                    // scope.
                    async { assetListUseCase.getPopularList(SecurityType.EQTY, source.id) }
                } else {
                    null
                }

        // At most one of filter and availableCashFilterEnabled is set, because they test opposite
        // outcomes of the same type comparison.
        val result = chartRepository.marketQueryService.getSecuritiesByTag(
                tag = source.id,
                filter = availableCashFilter,
                availableCashFilterEnabled = selectedAvailableCashFilter?.type == AvailableCashTag.UNDER_AVAILABLE_CASH.id && selectedAvailableCashFilter.checked
        )

        // The extra under-available-cash tag is offered only when userSession.isOnboarded() is true;
        // otherwise no such tag is offered.
        val underAvailableCashFilters = if (userSession.isOnboarded()) {
            // This tag receives its id as the last constructor argument, while result tags receive
            // null there. That difference is how the next load recognizes it through the type
            // checks above.
            AvailableCashTag.UNDER_AVAILABLE_CASH.let {
                listOf(
                        CheckableBasicTag(
                                BasicTag(it.id, debugSettings.context.unbox(it.title)),
                                it.id == selectedAvailableCashFilter?.tag?.id && selectedAvailableCashFilter.checked,
                                it.id
                        )
                )
            }
        } else {
            emptyList()
        }

        // Checked state is re-derived by id from the previous selection. A selection therefore
        // survives only if the query still returns that tag id.
        val allAssetsFilters = result.tags.map {
            CheckableBasicTag(it, it.id == selectedAvailableCashFilter?.tag?.id && selectedAvailableCashFilter.checked, null)
        }.plus(underAvailableCashFilters)

        // listOfNotNull drops the popular section when it was not requested or came back null, so
        // the all-assets section is always last.
        AssetListSourceData(
                headerTitle = BoxedString.Plain(source.name),
                headerFilters = allAssetsFilters,
                sections = listOfNotNull(
                        popularAssetsDeferred?.await(),
                        SecurityListSection(BoxedString.Simple(R.string.asset_lists_all_assets_header), assets = result.securities)
                )
        )
    }

    override fun filterTags(
        filters: List<CheckableBasicTag>,
        tag: CheckableBasicTag,
    ): List<CheckableBasicTag> {
        // This uses the same shared toggle rule as the available-cash presenter.
        return toggleTag(filters, tag)
    }
}
