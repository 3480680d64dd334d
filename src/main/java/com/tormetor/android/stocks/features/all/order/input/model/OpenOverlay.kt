/*
 * Parcelable carrier of one flag telling whether the overlay concerns crypto.
 */
package com.tormetor.android.stocks.features.all.order.input.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenOverlay(
    val isCrypto: Boolean,
) : Parcelable
