/*
 * Pending order row: an id plus boxed name, value, state and optional state label.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.BoxedString

data class ProductPendingOrder(
    val id: String,
    val name: BoxedString,
    val value: BoxedString,
    val state: BoxedString,
    val stateLabel: BoxedString?
)
