/*
 * Parcelable holder for the guest mode flag and the two optional back callbacks. Creation from a
 * parcel is delegated to MultiParcelCreator with 2.
 */
package com.tormetor.android.stocks.onboarding.dialog

import android.os.Parcel
import android.os.Parcelable

class GuestModeHandlerViewState(
    val guestMode: Boolean,
    val onBackPressedCallback: BackPressedCallback?,
    val defaultBack: DefaultBackCallback?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the flag as 1 or 0, then each callback in turn. writeParcelable accepts null, so
     * absent callbacks are recorded as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (guestMode) 1 else 0)
        out.writeParcelable(onBackPressedCallback, flags)
        out.writeParcelable(defaultBack, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GuestModeHandlerViewState> =
            MultiParcelCreator<GuestModeHandlerViewState>(2)
    }
}
