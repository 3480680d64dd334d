package com.tormetor.android.stocks.features.all.news.model

import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelable via the generated implementation; id and country implement SecurityItem, and symbol
 * may be null.
 */
@Parcelize
data class NewsSecurityTag(
    override val id: String,
    override val country: Country?,
    val symbol: String?,
) : SecurityItem {
    /** The tagged security's id, under the name the news screens read. */
    val securityId: String get() = id
}
