/*
 * Holds one fee bracket: a charge plus the low and high bounds of its range, and carries these
 * three values through an Android Parcel.
 */
package com.tormetor.android.stocks.domain.model.money

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class FeeBracket(
    val charge: BigDecimal,
    val lowRange: BigDecimal,
    val highRange: BigDecimal
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(charge)
        dest.writeSerializable(lowRange)
        dest.writeSerializable(highRange)
    }

    companion object CREATOR : Parcelable.Creator<FeeBracket> {
        /**
         * Reads the values in the order writeToParcel wrote them (charge, then lowRange, then
         * highRange); any other order would silently swap fields.
         */
        override fun createFromParcel(parcel: Parcel) = FeeBracket(
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
        )
        override fun newArray(size: Int): Array<FeeBracket?> = arrayOfNulls(size)
    }
}
