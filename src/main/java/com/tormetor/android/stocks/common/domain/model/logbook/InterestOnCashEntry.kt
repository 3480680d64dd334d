/*
 * Wraps an InterestOnCash amount as a logbook entry serialized under "interest.cash", with its
 * content under the "content" key. The parcel holds the creation date, the envelope id and the
 * inline amount in that order, and the CREATOR reads them back in the same order.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.R
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("interest.cash")
data class InterestOnCashEntry(
        @Contextual
        override val creationDate: DateTime,
        override val envelopId: String,
        @SerialName("content") val interestOnCash: InterestOnCash
) : LogbookEntry() {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<InterestOnCashEntry> = object : Parcelable.Creator<InterestOnCashEntry> {

            // A null envelope id reads back as an empty string, and a null creation date fails the
            // cast to DateTime.
            override fun createFromParcel(source: Parcel) =
                    InterestOnCashEntry(source.readSerializable() as DateTime, source.readString().orEmpty(), InterestOnCash.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) =
                    arrayOfNulls<InterestOnCashEntry>(size)

        }

    }

    /**
     * Maps envelopId onto envelopeId in the same way as the other entries.
     */
    override val envelopeId
        get() = envelopId

    override val labelResId
        get() = R.string.user_account_logbook_label_interest_on_cash

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(creationDate)
        dest.writeString(envelopId)
        interestOnCash.writeToParcel(dest, flags)
    }

}
