/*
 * Has the same shape as the dividend entry but is serialized under "dividend_reversal", takes the
 * reversal label and reports isReversal as true. Callers can therefore tell the two entries apart
 * while both hold the same kind of Dividend content.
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
@SerialName("dividend_reversal")
data class DividendReversalEntry(
        @Contextual
        override val creationDate: DateTime,
        override val envelopId: String,
        @SerialName("content") override val dividend: Dividend
) : LogbookEntry(), DividendHolder {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DividendReversalEntry> = object : Parcelable.Creator<DividendReversalEntry> {

            // Mirrors writeToParcel: the creation date through Java serialization, then the
            // envelope id with null turned into an empty string, then the Dividend read inline by
            // its own CREATOR.
            override fun createFromParcel(source: Parcel) =
                    DividendReversalEntry(source.readSerializable() as DateTime, source.readString().orEmpty(), Dividend.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) =
                    arrayOfNulls<DividendReversalEntry>(size)

        }

    }

    override val envelopeId
        get() = envelopId

    /**
     * Apart from the serial name and the label, this flag is the only behaviour that differs from
     * the dividend entry.
     */
    override val isReversal
        get() = true

    override val labelResId
        get() = R.string.user_account_logbook_label_dividend_reversal

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(creationDate)
        dest.writeString(envelopId)
        dividend.writeToParcel(dest, flags)
    }

}
