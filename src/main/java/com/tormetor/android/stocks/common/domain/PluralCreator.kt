/*
 * Rebuilds a BoxedString.Plural from a Parcel by reading, in a fixed order, an int id, an int
 * quantity, an int count and then that many parcelable arguments.
 */
package com.tormetor.android.stocks.common.domain

import android.os.Parcel
import android.os.Parcelable

class PluralCreator : Parcelable.Creator<BoxedString.Plural> {
    // Elements are passed on as read, without a null check.
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(input: Parcel): BoxedString.Plural = run {
        val id = input.readInt()
        val quantity = input.readInt()
        // The count read here sets the list size, so a stored 2 leads to two readParcelable calls
        // in turn.
        val arguments = MutableList(input.readInt()) {
            input.readParcelable<BoxedString.BoxedArgument>(BoxedString.Plural::class.java.classLoader)
        }
        BoxedString.Plural(id, quantity, arguments as List<BoxedString.BoxedArgument>)
    }

    override fun newArray(n: Int): Array<BoxedString.Plural?> = arrayOfNulls(n)
}
