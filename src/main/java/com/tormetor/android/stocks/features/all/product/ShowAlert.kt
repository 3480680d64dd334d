/*
 * Product profile event that identifies an asset by market id, asset id and name.
 */
package com.tormetor.android.stocks.features.all.product

internal data class ShowAlert(
    val marketId: String,
    val assetId: String,
    val assetName: String
) : ProductProfileEvent()
