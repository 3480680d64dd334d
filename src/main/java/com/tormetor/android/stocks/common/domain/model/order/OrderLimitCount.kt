/*
 * Holds a used count and a maximum for an order limit, serializable and parcelable.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OrderLimitCount(
    val used: Int,
    val max: Int
) : Parcelable
