package com.tormetor.android.stocks.onboarding.dialog

import android.os.Parcel
import android.os.Parcelable

open class DefaultBackCallback : Parcelable {

    /**
     * Subclasses override this. The base version does nothing.
     */
    open fun defaultBack() {
        // empty by default
    }

    final override fun describeContents(): Int {
        return 0
    }

    /**
     * This is final and writes only the marker, so subclass fields are not parceled.
     */
    final override fun writeToParcel(out: Parcel, flags: Int) {
        // there is no state to be saved; a single marker value is written
        out.writeInt(1)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultBackCallback> =
            MultiParcelCreator<DefaultBackCallback>(1)
    }
}
