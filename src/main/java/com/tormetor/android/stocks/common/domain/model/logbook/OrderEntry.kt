/*
 * Logbook entry wrapping a SecurityOrder, serialized under the discriminator order with the order
 * under content. It has no label resource and implements no interface beyond LogbookEntry, unlike
 * the fee and dividend entries.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("order")
data class OrderEntry(
    override val creationDate: @Contextual DateTime,
    override val envelopId: String,
    @SerialName("content") val order: SecurityOrder
) : LogbookEntry() {

    /**
     * Null, so code reading labelResId from a LogbookEntry has to handle a missing label.
     */
    override val labelResId: Int?
        get() = null

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(creationDate)
        writeString(envelopId)
        // The order writes its own fields into the same Parcel right after the envelope id.
        order.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderEntry> = LogbookEntryCreator(21)
    }
}
