/*
 * Serializable holder for one promotional tile type, which defaults to UNKNOWN when the input
 * omits it.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.Serializable

@Serializable
data class PromotionalTile(
    val type: PromotionalTileType = PromotionalTileType.UNKNOWN
)
