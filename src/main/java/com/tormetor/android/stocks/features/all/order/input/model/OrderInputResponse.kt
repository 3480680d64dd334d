/*
 * Bundles a security, its order configuration and its asset info into one Parcelable value, so all
 * three can travel together through a Bundle or saved state.
 */
package com.tormetor.android.stocks.features.all.order.input.model

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.profile.AssetInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderInputResponse(
    val security: Security,
    val orderConfiguration: OrderConfiguration,
    val assetInfo: AssetInfo,
) : Parcelable
