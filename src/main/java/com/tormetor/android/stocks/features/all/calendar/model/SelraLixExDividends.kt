/*
 * Parcelable ex-dividend entry that pairs an asset with its dividend amount, yield and payout
 * date, all kept as strings.
 */
package com.tormetor.android.stocks.features.all.calendar.model

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelraLixExDividends(
    val asset: AssetItem,
    val dividend: String,
    val dividendYield: String,
    val dividendPayoutDate: String,
) : Parcelable
