/*
 * Wraps one string, number, char, Parcelable or Serializable value in a sealed Parcelable type, so
 * values of mixed kinds can be put into an Android parcel and come back as the same subclass. Each
 * subclass writes its single value in writeToParcel, and its CREATOR reads that value back with
 * the matching Parcel call, so each pair must stay in step. Callers get the value through the
 * shared value property, typed Any, or match on the subclass to get it with its real type.
 */
package com.tormetor.android.stocks.common

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Because the class is sealed, a when over its subclasses can be exhaustive. Any new subclass
 * needs its own CREATOR and writeToParcel pair.
 */
sealed class BoxedArgument : Parcelable {
    abstract val value: Any

    data class StringArg(override val value: String) : BoxedArgument() {
        companion object {
            /**
             * JvmField turns CREATOR into a static field on the subclass, which is where Android
             * looks for a Parcelable's creator when it rebuilds the object by class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<StringArg> = object : Parcelable.Creator<StringArg> {
                // readString returns a nullable String, and the !! throws if null was read.
                // writeToParcel always writes a non-null value, so a parcel it produced reads back
                // safely.
                override fun createFromParcel(parcel: Parcel) = StringArg(parcel.readString()!!)
                // Returns an array filled with nulls, sized for the framework to fill in.
                override fun newArray(size: Int) = arrayOfNulls<StringArg>(size)
            }
        }

        /**
         * Zero means the parcel holds no file descriptors. The other subclasses return zero for
         * the same reason.
         */
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(value)
        }
    }

    data class IntArg(override val value: Int) : BoxedArgument() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IntArg> = object : Parcelable.Creator<IntArg> {
                override fun createFromParcel(parcel: Parcel) = IntArg(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<IntArg>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(value)
        }
    }

    data class CharArg(override val value: Char) : BoxedArgument() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CharArg> = object : Parcelable.Creator<CharArg> {
                // Parcel has no char methods, so the char travels as its Int code. For example,
                // 'A' is written as 65 by writeToParcel and turns back into 'A' here.
                override fun createFromParcel(parcel: Parcel) = CharArg(parcel.readInt().toChar())
                override fun newArray(size: Int) = arrayOfNulls<CharArg>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(value.toInt())
        }
    }

    data class LongArg(override val value: Long) : BoxedArgument() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LongArg> = object : Parcelable.Creator<LongArg> {
                override fun createFromParcel(parcel: Parcel) = LongArg(parcel.readLong())
                override fun newArray(size: Int) = arrayOfNulls<LongArg>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(value)
        }
    }

    data class DoubleArg(override val value: Double) : BoxedArgument() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DoubleArg> = object : Parcelable.Creator<DoubleArg> {
                override fun createFromParcel(parcel: Parcel) = DoubleArg(parcel.readDouble())
                override fun newArray(size: Int) = arrayOfNulls<DoubleArg>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeDouble(value)
        }
    }

    data class FloatArg(override val value: Float) : BoxedArgument() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FloatArg> = object : Parcelable.Creator<FloatArg> {
                override fun createFromParcel(parcel: Parcel) = FloatArg(parcel.readFloat())
                override fun newArray(size: Int) = arrayOfNulls<FloatArg>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeFloat(value)
        }
    }

    data class ParcelableArg(override val value: Parcelable) : BoxedArgument() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParcelableArg> = object : Parcelable.Creator<ParcelableArg> {
                // The nested object is loaded with this class's class loader. The cast throws if
                // the parcel held a null at this position.
                override fun createFromParcel(parcel: Parcel) = ParcelableArg(parcel.readParcelable<Parcelable>(ParcelableArg::class.java.classLoader) as Parcelable)
                override fun newArray(size: Int) = arrayOfNulls<ParcelableArg>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The flags from the caller are passed on, so the nested object is written under the
            // same write rules.
            out.writeParcelable(value, flags)
        }
    }

    data class SerializableArg(override val value: Serializable) : BoxedArgument() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SerializableArg> = object : Parcelable.Creator<SerializableArg> {
                // The value goes through Java serialization, and the cast throws if
                // readSerializable returns null.
                override fun createFromParcel(parcel: Parcel) = SerializableArg(parcel.readSerializable() as Serializable)
                override fun newArray(size: Int) = arrayOfNulls<SerializableArg>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(value)
        }
    }
}
