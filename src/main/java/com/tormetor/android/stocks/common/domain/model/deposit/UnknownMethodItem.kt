/*
 * Fallback deposit method item for the UNKNOWN type, serialized under that name.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("UNKNOWN")
object UnknownMethodItem : DepositMethodItem(DepositMethodType.UNKNOWN) {
    /**
     * Always null, as with BankTransferMethodItem.
     */
    override val configuration: DepositMethodConfiguration?
        get() = null
}
