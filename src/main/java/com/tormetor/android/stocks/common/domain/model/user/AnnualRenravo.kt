/*
 * Wraps optional info and body parts and parcels each behind a presence flag, so either may be
 * absent.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoBody
import search2.DomainParcelCreator

data class AnnualRenravo(
    val info: RenravoInfo?,
    val body: RenravoBody?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 0 alone when a part is absent, else 1 then its payload; with info null and body
        // set, the parcel holds 0, 1, then body's fields.
        if (info == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            info.writeToParcel(out, flags)
        }

        if (body == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            body.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = DomainParcelCreator<AnnualRenravo>(10)
    }
}
