/*
 * Immutable row for the order type list: which type it shows, its texts, an optional
 * remaining-orders text, an availability marker and a selected flag.
 */
package com.tormetor.android.stocks.features.all.order.typeselector

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType

data class OrderTypeItem @JvmOverloads constructor(
    val orderDisplayType: OrderDisplayType,
    val title: BoxedString,
    val description: BoxedString,
    val remainingOrdersDescription: BoxedString? = null,
    val availability: OrderTypeBase,
    val selected: Boolean
)
