package com.tormetor.android.stocks.features.all.assetlist.presenter

import androidx.lifecycle.SavedStateHandle
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.features.all.assetlist.usecase.PopularListUseCase
import com.tormetor.android.stocks.features.all.product.chart.MarketQueryRepository
import com.tormetor.android.stocks.onboarding.debugtool.SamplePhotoPart
import com.google.android.gms.internal.mlkit_common.o_2
import com.google.android.gms.internal.mlkit_vision_common.n4_2

class AssetListTagsPresenter(
    val state: SavedStateHandle,
    val chartRepository: MarketQueryRepository,
    private val userSession: UserSession,
    private val assetListUseCase: PopularListUseCase,
    private val debugSettings: SamplePhotoPart
) : AssetListTagPresenter {

    /**
     * assetListTagsGetData gets the whole presenter rather than single dependencies, so any of its
     * properties can be read there.
     */
    override suspend fun getData(filters: List<CheckableBasicTag>): AssetListSourceData {
        return n4_2.e {
            assetListTagsGetData(
                this@AssetListTagsPresenter,
                filters
            )
        }
    }

    override fun filterTags(
        filters: List<CheckableBasicTag>,
        tag: CheckableBasicTag,
    ): List<CheckableBasicTag> {
        // Unlike AssetListNewlyAddedPresenter, toggling is not done here but passed on with the
        // full list and the tapped tag.
        return o_2.h(filters, tag)
    }
}
