/*
 * Describes one deposit option: its type, an optional ordering priority and optional
 * method-specific configuration. Its id is the type's enum name, so a list holds one item per
 * type. It is parceled as the name, a priority presence flag, then the configuration.
 */
package com.tormetor.android.stocks.domain.model.deposit

import android.os.Parcel
import android.os.Parcelable
import identity.Identifiable

data class DepositMethodItem(
    val type: DepositMethodType,
    val priority: Int? = null,
    val configuration: DepositMethodConfiguration?,
) : Parcelable, Identifiable {

    override val id: String
        get() = type.name

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        // Presence flag, followed by the priority only when it is set
        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priority)
        }
        // Writes the configuration's runtime class along with it, so readParcelable can rebuild
        // whichever implementation was stored.
        out.writeParcelable(configuration, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DepositMethodItem> {
            override fun createFromParcel(inParcel: Parcel): DepositMethodItem {
                return DepositMethodItem(
                    DepositMethodType.valueOf(inParcel.readString()!!),
                    if (inParcel.readInt() == 0) null else inParcel.readInt(),
                    inParcel.readParcelable(DepositMethodItem::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<DepositMethodItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
