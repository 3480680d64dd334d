/*
 * Base logbook content that is also a plain Parcelable. On its own it writes a single int, which
 * CREATOR reads and discards before returning an empty instance.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable

open class LogbookContent : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Subclasses that override writeToParcel without calling this do not write the int.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogbookContent> =
            object : Parcelable.Creator<LogbookContent> {
                override fun createFromParcel(source: Parcel) =
                    run {
                        // Skip the placeholder int written by writeToParcel
                        source.readInt()
                        LogbookContent()
                    }

                override fun newArray(size: Int) =
                    arrayOfNulls<LogbookContent>(size)
            }
    }
}
