/*
 * Holds the asset list header: a title, an optional styled description, filters, an action state,
 * a query option and a loading flag.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.common.domain.BoxedString

data class AssetListHeader(
    val title: BoxedString,
    val description: AnnotatedString?,
    val filters: List<Any>,
    val action: AssetListState,
    val queryAction: AssetListOptionType,
    val loading: Boolean,
)
