/*
 * Holds a social URL and a contest score rank, and lets Android pass them between components by
 * writing both fields to a Parcel and reading them back through CREATOR.
 */
package com.tormetor.android.stocks.domain.model.kickoff

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class KickOffLead(
    @field:b_2("social_url") val socialUrl: String?,
    @field:b_2("contest_score_rank") val contestScoreRank: Int

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(socialUrl)
        out.writeInt(contestScoreRank)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<KickOffLead> =
            object : Parcelable.Creator<KickOffLead> {
                // Fields are read in the order writeToParcel wrote them, string first. socialUrl
                // may come back null, which its nullable type allows.
                override fun createFromParcel(parcel: Parcel) = KickOffLead(
                    socialUrl = parcel.readString(),
                    contestScoreRank = parcel.readInt()
                )
                override fun newArray(size: Int) = arrayOfNulls<KickOffLead>(size)
            }
    }
}
