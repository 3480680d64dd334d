/*
 * Rebuilds a BoxedString.WithArguments from a Parcel by reading an int id, an int count and then
 * that many BoxedString elements, in that order.
 */
package com.tormetor.android.stocks.common.domain

import android.os.Parcel
import android.os.Parcelable

class WithArgumentsCreator : Parcelable.Creator<BoxedString.WithArguments> {
    // Elements are passed on as read, without a null check.
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(input: Parcel): BoxedString.WithArguments = run {
        val id = input.readInt()
        // Elements are typed as the base BoxedString, so any of its subtypes can be nested as an
        // argument.
        val arguments = MutableList(input.readInt()) {
            input.readParcelable<BoxedString>(BoxedString.WithArguments::class.java.classLoader)
        }
        BoxedString.WithArguments(id, arguments as List<BoxedString>)
    }

    override fun newArray(n: Int): Array<BoxedString.WithArguments?> = arrayOfNulls(n)
}
