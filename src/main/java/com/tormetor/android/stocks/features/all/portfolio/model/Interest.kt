/*
 * Parcelable bundle of four interest figures, each kept as a preformatted string.
 */
package com.tormetor.android.stocks.features.all.portfolio.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Interest(
    val cashBalance: String,
    val rate: String,
    val accruedInterest: String,
    val maxAmount: String
): Parcelable
