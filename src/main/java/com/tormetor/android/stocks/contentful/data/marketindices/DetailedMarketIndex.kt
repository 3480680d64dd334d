package com.tormetor.android.stocks.contentful.data.marketindices

import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

/**
 * Here icon is an Int? and popularLists a non-null map keyed by SecurityType, null for all asset types.
 */
data class DetailedMarketIndex(
    val id: String,
    val name: String,
    val fullName: String?,
    val icon: Int?,
    val description: AnnotatedString?,
    val tag: String,
    val popularLists: Map<SecurityType?, List<String>>
)
