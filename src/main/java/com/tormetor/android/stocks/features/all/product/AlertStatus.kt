/*
 * Wraps a product alert status as one kind of ProductDetailsBase value.
 */
package com.tormetor.android.stocks.features.all.product

internal data class AlertStatus(
    val status: ProductAlertStatus,
) : ProductDetailsBase()
