/*
 * Wraps a SecurityOrder with a user id and a Tag that is serialized under the name category, and
 * takes its identity from the wrapped order.
 */
package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.SerialName

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.search.Tag
import identity.Identifiable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OrderUpdate(
    val userId: String,
    val securityOrder: SecurityOrder,
    @SerialName("category") val tag: Tag
) : Identifiable, Parcelable {
    /**
     * Uses the nested order id, so every update for the same order shares one id.
     */
    override val id: String
        get() = securityOrder.order.id
}
