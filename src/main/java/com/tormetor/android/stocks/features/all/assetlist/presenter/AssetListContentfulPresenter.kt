/*
 * Builds the asset list for a content carousel block: the block id from saved state selects the
 * block, its ISINs are resolved to securities, and the result becomes either a plain security
 * section or, when the block lists savings-plan securities, an allocation section of percentage
 * items. The plan toggle also depends on the plan percentages summing to one.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import androidx.lifecycle.SavedStateHandle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.raltatec.create.AssetWithPercentage
import com.tormetor.android.stocks.common.domain.model.security.describeSecurityType
import com.tormetor.android.stocks.contentful.data.SecuritiesDisplayMode
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.features.all.assetlist.AssetListSection
import com.tormetor.android.stocks.features.all.search.hero.securities.HeroSecuritiesListUseCase
import app.money.format.LocalizedFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class AssetListContentfulPresenter(
        private val savedStateHandle: SavedStateHandle,
        private val heroSecuritiesRepository: HeroSecuritiesListUseCase,
        private val contentfulRepository: ContentfulService,
        private val formatter: LocalizedFormatter
) : AssetListRefreshPresenter {

    override suspend fun refresh(): AssetListSourceData {
        // A missing "IdKey" entry makes requireNotNull throw; an unknown slug returns
        // AssetListSourceData with its defaults.
        val blockId: String = requireNotNull(savedStateHandle.get<String>("IdKey"))
        val carouselBlock = contentfulRepository.fetchCarouselBlockBySlug(blockId) ?: return AssetListSourceData()
        val layoutMode = carouselBlock.securitiesDisplayMode

        // Savings-plan entries win whenever that list is non-null, even when it is empty, in which
        // case isins is ignored.
        val currentIsins = carouselBlock.savingsPlanSecurities
                ?.map { it.contentfulIsin.isin } ?: carouselBlock.isins.map { it.isin }

        val rawSecurities = heroSecuritiesRepository.getCollection(currentIsins)
        // Only Preserve mode reorders, using a comparator given the ISINs in block order; other
        // modes keep getCollection's order.
        val securities = if (layoutMode == SecuritiesDisplayMode.Preserve) {
            rawSecurities.sortedWith(SecurityOrderComparator(currentIsins, 0))
        } else {
            rawSecurities
        }

        val isSavingsPlan = carouselBlock.savingsPlanSecurities != null

        // A security without a plan entry or percentage gets no AssetItem, so it stays in
        // assetsWithPercentages but is absent from the allocation section.
        val parsedSecurities = securities.map { security ->
            val assetPercentage = carouselBlock.savingsPlanSecurities?.firstOrNull { it.contentfulIsin.isin == security.id }
                    ?.percentage
            val assetWithPercentage = AssetWithPercentage(security.id, assetPercentage)

            val assetPercentageItem = assetPercentage?.let {
                AssetItem(
                        id = security.id,
                        country = security.country,
                        name = security.name,
                        securityTypeLabel = security.describeSecurityType(),
                        value = formatter.formatPercentage(assetPercentage) { },
                        performance = null,
                )
            }
            assetWithPercentage to assetPercentageItem
        }

        val securityAssets = parsedSecurities.map { it.first }
        val assetPercentageItems = parsedSecurities.mapNotNull { it.second }
        // Null percentages count as zero and the sum is rounded up to three places: 0.3333 three
        // times gives 0.9999, then 1.000, which matches; 0.5 plus 0.4 gives 0.900 and does not.
        // compareTo ignores scale, so 1.000 equals 1.
        val isFullWalletAllocated = securityAssets
                .fold(BigDecimal.ZERO) { acc, asset -> acc + (asset.percentage ?: BigDecimal.ZERO) }
                .setScale(3, RoundingMode.UP)
                .compareTo(BigDecimal.ONE) == 0

        // The toggle is off when the block flag is null or false, and for a savings plan until
        // allocation is full.
        return AssetListSourceData(
                headerTitle = BoxedString.Plain(carouselBlock.title),
                headerDescription = carouselBlock.richDescription,
                sections = if (!isSavingsPlan) listOf(SecurityListSection(assets = securities)) else listOf(),
                savingsPlanAmount = carouselBlock.savingsPlanAmount,
                savingsPlanCategory = carouselBlock.savingsPlanCategory,
                savingsPlanToggle = carouselBlock.savingsPlanToggle == true && (!isSavingsPlan || isFullWalletAllocated),
                assetsWithPercentages = securityAssets,
                allocationSection = if (isSavingsPlan) AssetListSection(
                        label = BoxedString.Simple(R.string.asset_list_plan_header_assets),
                        assets = assetPercentageItems,
                        showAllocations = true,
                ) else null
        )
    }
}
