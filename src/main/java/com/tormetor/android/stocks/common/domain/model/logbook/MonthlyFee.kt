/*
 * Wraps the BigMoney amount of a monthly fee; its parcel form is only the amount's own fields,
 * written straight into the same Parcel.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Serializable

@Serializable
data class MonthlyFee(
    val amount: BigMoney
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        amount.writeToParcel(dest, flags)
    }

    /**
     * 0 tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyFee> = LogbookEntryCreator(19)
    }
}
