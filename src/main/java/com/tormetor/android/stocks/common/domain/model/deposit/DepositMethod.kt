/*
 * Wraps a DepositMethodItem as a DepositItem that reuses the item's id, adding country of
 * residence and isNew.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

data class DepositMethod(

    val depositMethodItem: DepositMethodItem,
    val countryOfResidence: String?,
    val isNew: Boolean

) : DepositItem() {

    override val id: String
        get() = depositMethodItem.id
}
