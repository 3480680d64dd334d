/*
 * A glossary entry made of a title and a possibly styled description, made Parcelable so it can
 * travel in an Intent or Bundle. Writing and reading must keep the same field order.
 */
package com.tormetor.android.stocks.app.glossary.incontext

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryItem

data class GlossaryTerm(
        override val title: String,
        override val description: CharSequence
) : GlossaryItem, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // TextUtils writes the CharSequence together with its parcelable spans, so styling in the
        // description survives, which writeString would drop.
        TextUtils.writeToParcel(description, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GlossaryTerm> {
            override fun createFromParcel(parcel: Parcel): GlossaryTerm {
                return GlossaryTerm(
                        parcel.readString(),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<GlossaryTerm?> {
                return arrayOfNulls(size)
            }
        }
    }

}
