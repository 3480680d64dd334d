/*
 * A list item that pairs a suggested amount with a drawable resource. Every instance reports the
 * same id, whatever its amount.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import identity.Identifiable

class SuggestedAmountItem(val amount: BigMoney, val iconResId: Int) : Identifiable {
    override val id: String
        get() = "SUGGESTED_AMOUNT"
}
