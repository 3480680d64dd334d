/*
 * Parcelable security entry holding an id, an optional country, a name, an optional image and a
 * performance value kept as text.
 */
package com.tormetor.android.stocks.common.domain.model.search

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentAssetItem(
    override val id: String,
    override val country: Country?,
    val name: String,
    val image: String?,
    val performance: String,
) : SecurityItem, Parcelable
