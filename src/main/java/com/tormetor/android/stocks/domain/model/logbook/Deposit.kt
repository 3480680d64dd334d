/*
 * Describes a deposit with its amount, method, masked bank details and fee. It parcels them as
 * amount, three strings, then fee, and the CREATOR reads them in the same order.
 */
package com.tormetor.android.stocks.domain.model.logbook

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney

data class Deposit(
    val amount: BigMoney,
    val method: String,
    val ibanEnd: String,
    val bankCode: String,
    val fee: BigMoney
) : Parcelable {

    /**
     * Fills the format with bank code then IBAN end, so bankCode "ABC" and ibanEnd "1234" give
     * "ABC ****1234".
     */
    fun formatAccountDetails() = HIDDEN_IBAN_FORMAT.format(bankCode, ibanEnd)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = amount.run {
        writeToParcel(out, flags)

        out.writeString(method)
        out.writeString(ibanEnd)
        out.writeString(bankCode)

        fee.writeToParcel(out, flags)
    }

    companion object {

        private const val HIDDEN_IBAN_FORMAT = "%s ****%s"

        @JvmField
        val CREATOR: Parcelable.Creator<Deposit> =
            object : Parcelable.Creator<Deposit> {

                // The two BigMoney reads map to amount and fee by position only, so changing the
                // write order would silently swap them.
                override fun createFromParcel(parcel: Parcel) = Deposit(
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcelableCreator<BigMoney>().createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<Deposit>(size)
            }
    }
}
