/*
 * Rebuilds a UserInput.Shares from a Parcel by reading one Serializable and casting it to
 * BigDecimal, which throws if it is null or another type.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class UserInputSharesCreator : Parcelable.Creator<UserInput.Shares> {
    override fun createFromParcel(parcel: Parcel): UserInput.Shares = UserInput.Shares(
        parcel.readSerializable() as BigDecimal
    )

    override fun newArray(size: Int): Array<UserInput.Shares?> = arrayOfNulls(size)
}
