/*
 * Describes a bank by id, name, country codes, logo, icon and optional FAQ links. Gson fills the
 * id from the JSON key yapilyId, and it also serves as the Identifiable id. As a Parcelable, it
 * writes six values in field order, and CREATOR reads them back in that same order.
 */
package com.tormetor.android.stocks.domain.model.deposit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import identity.Identifiable

data class YapilyBank(
    @SerializedName("yapilyId")
    override val id: String,
    val name: String,
    val countryCodes: List<String>,
    val logoUrl: String,
    val iconUrl: String,
    val faqUrl: String?
) : Parcelable, Identifiable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeString(name)
        // Writing a string list lets createStringArrayList rebuild it as an ArrayList.
        writeStringList(countryCodes)
        writeString(logoUrl)
        writeString(iconUrl)
        // This is the only value that may be null, so it is the only one read back without !!.
        writeString(faqUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YapilyBank> = object : Parcelable.Creator<YapilyBank> {
            override fun createFromParcel(parcel: Parcel): YapilyBank {
                return parcel.run {
                    YapilyBank(
                        id = readString()!!,
                        name = readString()!!,
                        countryCodes = createStringArrayList()!!,
                        logoUrl = readString()!!,
                        iconUrl = readString()!!,
                        faqUrl = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<YapilyBank?> {
                return arrayOfNulls(size)
            }
        }
    }
}
