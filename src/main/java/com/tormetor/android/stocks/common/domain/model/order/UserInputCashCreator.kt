/*
 * Rebuilds a UserInput.Cash from a Parcel by reading one BigMoney through BigMoney.CREATOR at the
 * parcel's current position.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney

class UserInputCashCreator : Parcelable.Creator<UserInput.Cash> {
    override fun createFromParcel(parcel: Parcel): UserInput.Cash = UserInput.Cash(
        BigMoney.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<UserInput.Cash?> = arrayOfNulls(size)
}
