/*
 * Maps a row index to a content type by passing items[index] to contentType; an index outside
 * items throws from the list lookup.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import com.tormetor.android.stocks.common.domain.model.deposit.DepositListItem

private class DepositItemsContentTypeLambda(
    private val contentType: (DepositListItem) -> Any?,
    private val items: List<DepositListItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
