/*
 * Describes how a fee is worked out: its flat or percentage type, its decimal scale, a minimum
 * amount, a currency multiplier and its fee brackets. Gson can build it, filling
 * minimumAmountField from the JSON name minimumAmount. It also travels between Android components
 * as a Parcel, with each bracket written inline rather than as a separate parcelable.
 */
package com.tormetor.android.stocks.domain.model.money

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class FeeSchedule(
    val type: Type,
    val decimals: Int,
    @SerializedName("minimumAmount") private var minimumAmountField: BigDecimal,
    val currencyMultiplier: BigDecimal,
    val feeBrackets: List<FeeBracket>
) : Parcelable {

    val minimumAmount: BigDecimal
        get() {
            // Rescales the stored minimum to decimals on the first read and keeps the result, so
            // later reads skip the rescale; for example, 1.5 with decimals 2 becomes 1.50.
            if (minimumAmountField.scale() != decimals) {
                minimumAmountField = minimumAmountField.setScale(decimals, BigMoney.DEFAULT_ROUNDING_MODE)
            }
            return minimumAmountField
        }

    enum class Type {
        FLAT_FEE, PERCENTAGE
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(decimals)
        dest.writeSerializable(minimumAmountField)
        dest.writeSerializable(currencyMultiplier)
        // size followed by each bracket written inline
        dest.writeInt(feeBrackets.size)
        feeBrackets.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<FeeSchedule> {
        /**
         * Reads the fields in the exact order writeToParcel writes them; the bracket count that
         * comes first sets how many FeeBracket reads follow.
         */
        override fun createFromParcel(parcel: Parcel): FeeSchedule {
            // Rebuilds the enum from its name; a null string throws here.
            val type = Type.valueOf(parcel.readString()!!)
            val decimals = parcel.readInt()
            val minimumAmountField = parcel.readSerializable() as BigDecimal
            val currencyMultiplier = parcel.readSerializable() as BigDecimal
            val size = parcel.readInt()
            val feeBrackets = ArrayList<FeeBracket>(size)
            for (i in 0 until size) {
                feeBrackets.add(FeeBracket.CREATOR.createFromParcel(parcel))
            }
            return FeeSchedule(type, decimals, minimumAmountField, currencyMultiplier, feeBrackets)
        }
        override fun newArray(size: Int): Array<FeeSchedule?> = arrayOfNulls(size)
    }
}
