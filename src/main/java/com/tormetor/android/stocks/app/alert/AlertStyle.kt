/*
 * Models an alert's buttons as a sealed family of parcelable styles, each holding the string
 * resource id of its main action. Simple adds a cancellable flag, and Confirmation adds a negative
 * action. Retry is one shared Confirmation with preset resources, and NegativeConfirmation carries
 * Confirmation's two ids in its own class. Each concrete type writes ints to the parcel and reads
 * them back in the same order through its own CREATOR.
 */
package com.tormetor.android.stocks.app.alert

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.R

/**
 * action is a string resource id, as the defaults such as android.R.string.ok show. A holder
 * writing a style with writeParcelable records its concrete class, so reading finds that
 * subclass's CREATOR.
 */
sealed class AlertStyle(open val action: Int) : Parcelable {

    class Simple constructor(
        override val action: Int = android.R.string.ok,
        val cancellable: Boolean = true
    ) : AlertStyle(action) {
        companion object {
            @field:JvmField
            val CREATOR: Parcelable.Creator<Simple> = object : Parcelable.Creator<Simple> {
                override fun createFromParcel(parcel: Parcel): Simple {
                    return Simple(
                        action = parcel.readInt(),
                        cancellable = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Simple?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(action)
                // The flag is stored as 1 or 0 and read back as true for any nonzero int.
                writeInt(if (cancellable) 1 else 0)
            }
        }
    }

    open class Confirmation(
        override val action: Int,
        open val negativeAction: Int = android.R.string.cancel
    ) : AlertStyle(action) {
        companion object {
            @field:JvmField
            val CREATOR: Parcelable.Creator<Confirmation> = object : Parcelable.Creator<Confirmation> {
                override fun createFromParcel(parcel: Parcel): Confirmation {
                    return Confirmation(
                        action = parcel.readInt(),
                        negativeAction = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Confirmation?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(action)
                writeInt(negativeAction)
            }
        }
    }

    /**
     * A single shared instance, so reading one from a parcel hands back this same object instead
     * of building a new one.
     */
    object Retry : Confirmation(
        action = R.string.common_retry,
        negativeAction = android.R.string.cancel
    ) {
        @field:JvmField
        val CREATOR: Parcelable.Creator<Retry> = object : Parcelable.Creator<Retry> {
            override fun createFromParcel(parcel: Parcel): Retry {
                return Retry.also {
                    // The int written by writeToParcel is read only to move past it; its value is
                    // not used.
                    parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<Retry?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    class NegativeConfirmation constructor(
        override val action: Int,
        override val negativeAction: Int
    ) : Confirmation(
        action = action,
        negativeAction = negativeAction
    ) {
        companion object {
            @field:JvmField
            val CREATOR: Parcelable.Creator<NegativeConfirmation> = object : Parcelable.Creator<NegativeConfirmation> {
                override fun createFromParcel(parcel: Parcel): NegativeConfirmation {
                    return NegativeConfirmation(
                        action = parcel.readInt(),
                        negativeAction = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<NegativeConfirmation?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(action)
                writeInt(negativeAction)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match, so a Confirmation never equals a NegativeConfirmation
        // with the same ids.
        if (javaClass != other?.javaClass) return false

        other as AlertStyle

        // Only action is compared: cancellable and negativeAction are ignored, so Confirmation(a,
        // b) equals Confirmation(a, c).
        if (action != other.action) return false

        return true
    }

    /**
     * Hashing on action alone keeps styles that are equal on equal hash codes.
     */
    override fun hashCode(): Int = action
}
