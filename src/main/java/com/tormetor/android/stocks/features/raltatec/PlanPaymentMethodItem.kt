/*
 * Pairs a plan payment method with an enabled flag and a message, and makes the three Parcelable
 * for PlanPaymentMethodItemCreator to rebuild.
 */
package com.tormetor.android.stocks.features.raltatec

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod

data class PlanPaymentMethodItem(val method: PlanPaymentMethod, val enabled: Boolean, val message: BoxedString) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(method, flags)
        // The flag is written as an int, 1 for true and 0 for false, between method and message.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeParcelable(message, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanPaymentMethodItem> = PlanPaymentMethodItemCreator
    }
}
