/*
 * Models a story with an id, a seen flag, optional text and call-to-action strings, and a required
 * media URL, and implements Parcelable so it can be passed between Android components.
 * writeToParcel writes the eight fields in declaration order, and CREATOR reads them back in
 * exactly that order, so any field change must update both.
 */
package com.tormetor.android.stocks.domain.model.experimental.story

import android.os.Parcel
import android.os.Parcelable
import identity.Identifiable

data class Story(
        override val id: String,
        val seen: Boolean,
        val title: String?,
        val subtitle: String?,
        val body: String?,
        val mediaUrl: String,
        val ctaText: String?,
        val ctaLink: String?) : Identifiable, Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            override fun createFromParcel(parcel: Parcel): Story {
                // The non-null assertions on id and mediaUrl throw if the parcel holds null in
                // those slots, while the other strings may come back null.
                return Story(parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<Story?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The Boolean is stored as an Int, 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if (seen) 1 else 0)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(body)
        out.writeString(mediaUrl)
        out.writeString(ctaText)
        out.writeString(ctaLink)
    }

}
