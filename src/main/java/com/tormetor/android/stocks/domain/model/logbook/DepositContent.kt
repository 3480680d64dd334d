/*
 * Wraps a Deposit as a logbook entry whose parcel form is just the deposit's own, so reading
 * delegates to Deposit.CREATOR.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable

data class DepositContent(
    val deposit: Deposit
) : LogbookContent() {

    /**
     * Inside run the receiver is deposit, so this call writes the deposit, not the wrapper.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = deposit.run {
        writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepositContent> =
            object : Parcelable.Creator<DepositContent> {

                override fun createFromParcel(parcel: Parcel) =
                    DepositContent(Deposit.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<DepositContent>(size)
            }
    }
}
