/*
 * Carries a security's id, optional country and optional symbol as a SecurityItem that can travel
 * in a Parcel. writeToParcel writes id, country and symbol in that order, and the creator reads
 * them back in the same order, so both sides must change together.
 */
package com.tormetor.android.stocks.app.news.model

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.tormetor.android.stocks.domain.model.security.SecurityItem

data class NewsSecurityTag(
    override val id: String,
    override val country: Country?,
    val symbol: String?
) : SecurityItem {

    //region Parcelable

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeParcelable(country, flags)
            writeString(symbol)
        }
    }

    class NewsSecurityTagCreator : Parcelable.Creator<NewsSecurityTag> {
        override fun createFromParcel(input: Parcel): NewsSecurityTag {
            // The id is always written, so a null here means the parcel is out of step, and `!!`
            // throws.
            val id = input.readString()!!
            // This class's loader lets the Country parcelable be resolved when unparcelling.
            val country: Country? = input.readParcelable(NewsSecurityTag::class.java.classLoader)
            val symbol = input.readString()
            return NewsSecurityTag(id, country, symbol)
        }

        override fun newArray(size: Int): Array<NewsSecurityTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsSecurityTag> = NewsSecurityTagCreator()
    }
    //endregion
}
