/*
 * Pairs a bracket type with a BracketValue and parcels them as the type's name followed by the
 * value.
 */
package com.tormetor.android.stocks.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class Bracket(val type: Type, val value: BracketValue) : Parcelable {

    enum class Type {
        FLAT,
        PERCENTILE,
        CONSTANT
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type is stored by its enum name, so renaming a constant breaks existing parcels:
        // valueOf throws IllegalArgumentException for a name it does not know.
        out.writeString(type.name)
        out.writeParcelable(value, flags)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bracket> = object : Parcelable.Creator<Bracket> {
            override fun createFromParcel(parcel: Parcel): Bracket {
                return Bracket(Type.valueOf(parcel.readString()!!), parcel.readParcelable(Bracket::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Bracket?> {
                return arrayOfNulls(size)
            }
        }
    }

}
