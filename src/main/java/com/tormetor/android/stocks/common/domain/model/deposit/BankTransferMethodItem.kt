/*
 * Defines the bank transfer deposit method as a single object, serialized under the name
 * BANK_TRANSFER.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("BANK_TRANSFER")
object BankTransferMethodItem : DepositMethodItem(DepositMethodType.BANK_TRANSFER) {
    /**
     * Always null: unlike TikkieMethodItem, this method carries no configuration.
     */
    override val configuration: DepositMethodConfiguration?
        get() = null
}
