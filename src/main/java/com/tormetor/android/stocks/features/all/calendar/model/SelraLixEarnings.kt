/*
 * Holds a single AssetItem as a parcelable earnings entry, with the parcel code generated by
 * @Parcelize.
 */
package com.tormetor.android.stocks.features.all.calendar.model

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelraLixEarnings(
    val asset: AssetItem,
) : Parcelable
