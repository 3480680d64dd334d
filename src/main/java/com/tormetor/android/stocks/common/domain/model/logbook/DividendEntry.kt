/*
 * Wraps a Dividend as a logbook entry with the serial type name "dividend" and adds a creation
 * date and an envelope id. The entry is parcelled as the date, then the id, then the nested
 * Dividend inline, and the CREATOR reads these back in the same order. The entry reports that it
 * is not a reversal.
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
@SerialName("dividend")
data class DividendEntry(
        @Contextual
        override val creationDate: DateTime,
        override val envelopId: String,
        @SerialName("content") override val dividend: Dividend
) : LogbookEntry(), DividendHolder {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DividendEntry> = object : Parcelable.Creator<DividendEntry> {

            override fun createFromParcel(source: Parcel) =
                DividendEntry(source.readSerializable() as DateTime, source.readString().orEmpty(), Dividend.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) =
                arrayOfNulls<DividendEntry>(size)

        }

    }

    /**
     * Exposes the envelopId constructor value under the overridden envelopeId name, so both return
     * the same string.
     */
    override val envelopeId
        get() = envelopId

    override val isReversal: Boolean
        get() = false

    override val labelResId
        get() = R.string.user_account_logbook_label_dividend

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(creationDate)
        dest.writeString(envelopId)
        // The Dividend goes last because createFromParcel reads it after the date and the id.
        dividend.writeToParcel(dest, flags)
    }

}
