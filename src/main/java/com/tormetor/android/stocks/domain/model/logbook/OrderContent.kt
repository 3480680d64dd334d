/*
 * Logbook content variant that carries one security order inside a logbook entry.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.annotation.SuppressLint
import com.tormetor.android.stocks.domain.model.order.SecurityOrder
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class OrderContent(
    val order: SecurityOrder,
) : LogbookContent()
