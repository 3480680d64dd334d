/*
 * Holds the figures of one dividend payment and carries them through kotlinx serialization and
 * Android parcels. The money values are nested BigMoney and FxRate objects written inline. The
 * share count and the three dates go through Java serialization, and the two strings through
 * writeString. The CREATOR reads back twelve values in exactly the order writeToParcel writes
 * them, so both lists must always be edited together.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import java.math.BigDecimal

@Serializable
data class Dividend(

        val amount: BigMoney,

        val account: String,

        val grossDividendAmount: BigMoney,

        val netDividendAmount: BigMoney,

        @Contextual
        val eligibleShares: BigDecimal,

        @Contextual
        val cumDate: DateTime,

        val grossDividendPerShare: BigMoney,

        val taxAmount: BigMoney,

        val fxRate: FxRate,

        @Contextual
        val payDate: DateTime,

        @Contextual
        val valueDate: DateTime,

        val productName: String
) : Parcelable {

        companion object {

                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Dividend> = object : Parcelable.Creator<Dividend> {

                        // Reads by position, with no field tags. Swapping two BigMoney fields on
                        // one side mixes up the amounts silently instead of failing. A null
                        // account or productName comes back as an empty string. A null serialized
                        // value fails the cast to its non-null type.
                        override fun createFromParcel(source: Parcel) =
                                Dividend(
                                        BigMoney.CREATOR.createFromParcel(source),
                                        source.readString().orEmpty(),
                                        BigMoney.CREATOR.createFromParcel(source),
                                        BigMoney.CREATOR.createFromParcel(source),
                                        source.readSerializable() as BigDecimal,
                                        source.readSerializable() as DateTime,
                                        BigMoney.CREATOR.createFromParcel(source),
                                        BigMoney.CREATOR.createFromParcel(source),
                                        FxRate.CREATOR.createFromParcel(source),
                                        source.readSerializable() as DateTime,
                                        source.readSerializable() as DateTime,
                                        source.readString().orEmpty()
                                )

                        override fun newArray(size: Int) =
                                arrayOfNulls<Dividend>(size)

                }

        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                amount.writeToParcel(dest, flags)
                dest.writeString(account)
                grossDividendAmount.writeToParcel(dest, flags)
                netDividendAmount.writeToParcel(dest, flags)
                // writeSerializable stores the class name and the Java-serialized bytes, and the
                // reader casts the value back in the same slot.
                dest.writeSerializable(eligibleShares)
                dest.writeSerializable(cumDate)
                grossDividendPerShare.writeToParcel(dest, flags)
                taxAmount.writeToParcel(dest, flags)
                fxRate.writeToParcel(dest, flags)
                dest.writeSerializable(payDate)
                dest.writeSerializable(valueDate)
                dest.writeString(productName)
        }

}
