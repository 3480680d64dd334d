package com.tormetor.android.stocks.onboarding.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback

/**
 * Has a no-argument constructor so that it can be [Parcelable] and recreated without extra args.
 * The base class is created enabled.
 */
open class BackPressedCallback : OnBackPressedCallback(true), Parcelable {

    /**
     * Because the callback starts enabled, an instance that does not override this still takes the
     * back press and does nothing with it.
     */
    override fun handleOnBackPressed() {
        // empty by default
    }

    final override fun describeContents(): Int {
        return 0
    }

    /**
     * This is final, so subclasses cannot parcel fields of their own. Any such state is lost when
     * the object is recreated.
     */
    final override fun writeToParcel(out: Parcel, flags: Int) {
        // there is no state to be saved; a single marker value is written
        out.writeInt(1)
    }

    /**
     * This passes 0. DefaultBackCallback passes 1 and GuestModeHandlerViewState passes 2.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BackPressedCallback> =
            MultiParcelCreator<BackPressedCallback>(0)
    }
}
