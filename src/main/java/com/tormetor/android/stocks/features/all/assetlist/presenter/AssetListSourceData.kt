/*
 * Holds everything an asset list is built from: the header parts, securities grouped into
 * sections, an empty-state message, and optional savings plan and allocation data. Every field has
 * a default, so a presenter sets only what it uses. On construction, the sections are flattened
 * into a single assets list.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.common.domain.model.raltatec.create.AssetWithPercentage
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.features.all.assetlist.AssetListEmptyState
import com.tormetor.android.stocks.features.all.assetlist.AssetListSection
import com.tormetor.android.stocks.features.all.assetlist.AssetListState
import java.math.BigDecimal

/**
 * data class holding the source data of an asset list
 */
data class AssetListSourceData(
    val headerTitle: BoxedString = BoxedString.Plain(""),
    val headerDescription: AnnotatedString? = null,
    val headerFilters: List<CheckableBasicTag> = emptyList(),
    val headerAction: AssetListState = AssetListEmptyState.instance,
    val searchable: Boolean = false,
    val sections: List<SecurityListSection> = emptyList(),
    val emptyMessage: BoxedString = BoxedString.Simple(R.string.gainers_and_losers_empty_message),
    val savingsPlanCategory: String? = null,
    val savingsPlanAmount: BigDecimal? = null,
    val savingsPlanToggle: Boolean = false,
    val assetsWithPercentages: List<AssetWithPercentage>? = null,
    val allocationSection: AssetListSection? = null
) {

    /**
     * list of [Security] comprising all of the individual items in all of the [sections]
     */
    val assets: ArrayList<Security> = arrayListOf()

    /**
     * This fills assets in section order, so sections of 2 and 3 securities give 5, with
     * duplicates kept. Because assets is outside the constructor, copy() rebuilds it, but equals
     * ignores it.
     */
    init {
        sections.forEach { section ->
            assets.addAll(section.assets)
        }
    }
}
