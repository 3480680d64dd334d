/*
 * Bundles a plan's execution day and time, name, item amount limits, item count cap, fee, direct
 * debit limit and payment methods into one Parcelable value. writeToParcel flattens the fields in
 * a fixed order, and PlanConfigurationCreator rebuilds instances, so both must keep that same
 * order.
 */
package com.tormetor.android.stocks.features.raltatec

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import org.joda.time.LocalTime

data class PlanConfiguration(
    val executionDay: Int,
    val executionTime: LocalTime,
    val name: String,
    val minimumItemAmount: BigMoney,
    val maximumItemAmount: BigMoney,
    val maxInvestmentItemCount: Int,
    val fee: BigMoney,
    val directDebitLimit: BigMoney,
    val paymentMethods: List<PlanPaymentMethod>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(executionDay)
            writeSerializable(executionTime)
            writeString(name)
            writeParcelable(minimumItemAmount, flags)
            writeParcelable(maximumItemAmount, flags)
            writeInt(maxInvestmentItemCount)
            writeParcelable(fee, flags)
            writeParcelable(directDebitLimit, flags)
            // The list goes out as its size followed by each element, so the reader knows how many
            // parcelables to read back; an empty list writes only 0.
            writeInt(paymentMethods.size)
            for (paymentMethod in paymentMethods) {
                writeParcelable(paymentMethod, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanConfiguration> = PlanConfigurationCreator
    }
}
