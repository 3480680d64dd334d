/*
 * Bundles an alert's style with an optional text and message so the dialog content can cross a
 * Parcel. writeToParcel and CREATOR handle the three fields in the same order: style, text,
 * message.
 */
package com.tormetor.android.stocks.app.alert

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.BoxedString

data class AlertDialogContent(
    val style: AlertStyle,
    val text: BoxedString? = null,
    val message: BoxedString? = null
) : Parcelable {
    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<AlertDialogContent> = object : Parcelable.Creator<AlertDialogContent> {
            override fun createFromParcel(parcel: Parcel): AlertDialogContent {
                // Values come back in the order writeToParcel wrote them. Style must be present,
                // so a null in its slot makes the assertion throw, while text and message may come
                // back null.
                return AlertDialogContent(
                    style = parcel.readParcelable(AlertDialogContent::class.java.classLoader)!!,
                    text = parcel.readParcelable(AlertDialogContent::class.java.classLoader),
                    message = parcel.readParcelable(AlertDialogContent::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<AlertDialogContent?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(style, flags)
        out.writeParcelable(text, flags)
        out.writeParcelable(message, flags)
    }
}
