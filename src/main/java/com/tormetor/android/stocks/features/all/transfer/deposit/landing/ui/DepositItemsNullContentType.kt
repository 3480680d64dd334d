/*
 * Content-type function that returns null for every deposit item, so all rows fall into one
 * content type.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import com.tormetor.android.stocks.common.domain.model.deposit.DepositListItem

private object DepositItemsNullContentType : (DepositListItem) -> Any? {
    override fun invoke(depositItem: DepositListItem): Any? = null
}
