/*
 * BoxedString holds text that is resolved later: a plain string, a string resource id, a resource
 * with format arguments, a plural resource with a quantity and arguments, or a list of these with
 * a separator. Every variant is Parcelable. Plain and the BoxedArgument subtypes use @Parcelize.
 * Simple, Multiple, Plural and WithArguments write their fields by hand and read them back through
 * matching Creator classes, so each creator must read fields in exactly the order its
 * writeToParcel writes them. Format arguments are wrapped in typed BoxedArgument subclasses so
 * they can be parceled, and argumentValues keeps the unwrapped values.
 */
package com.tormetor.android.stocks.common.domain

import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A sealed class containing either a plain [String], a string resource, or a combination of them.
 */
sealed class BoxedString : Parcelable {
    /**
     * Holds the raw payload of each variant: the resource id for Simple, Plural and WithArguments,
     * the text for Plain, and the item list for Multiple.
     */
    abstract val value: Any

    class MultipleCreator : Parcelable.Creator<BoxedString.Multiple> {
        /**
         * Mirrors Multiple.writeToParcel by reading the count, then that many nested BoxedStrings,
         * then the separator; two items joined by ", " arrive as int 2, two parcelables and a
         * string. The !! throws if a nested entry or the separator reads back as null.
         */
        override fun createFromParcel(parcel: android.os.Parcel): BoxedString.Multiple = BoxedString.Multiple(
                MutableList(parcel.readInt()) { parcel.readParcelable<BoxedString>(Multiple::class.java.classLoader)!! as BoxedString },
                parcel.readString()!!
        )
        override fun newArray(size: Int): Array<BoxedString.Multiple?> = arrayOfNulls(size)
    }

    class PluralCreator : Parcelable.Creator<BoxedString.Plural> {
        /**
         * The read order resId, quantity, count, arguments must match Plural.writeToParcel;
         * because resId and quantity are both Int, swapping the first two reads would silently
         * exchange them.
         */
        override fun createFromParcel(parcel: android.os.Parcel): BoxedString.Plural = BoxedString.Plural(
                parcel.readInt(),
                parcel.readInt(),
                MutableList(parcel.readInt()) { parcel.readParcelable<BoxedString.BoxedArgument>(Plural::class.java.classLoader)!! }
        )
        override fun newArray(size: Int): Array<BoxedString.Plural?> = arrayOfNulls(size)
    }

    /**
     * Private, but reachable through Simple.CREATOR; it reads the single Int that Simple writes.
     */
    private class SimpleCreator : Parcelable.Creator<BoxedString.Simple> {
        override fun createFromParcel(parcel: android.os.Parcel): BoxedString.Simple = BoxedString.Simple(parcel.readInt())
        override fun newArray(size: Int): Array<BoxedString.Simple?> = arrayOfNulls(size)
    }

    class WithArgumentsCreator : Parcelable.Creator<BoxedString.WithArguments> {
        /**
         * Reads resId, then the argument count, then that many arguments, in the order
         * WithArguments.writeToParcel writes them.
         */
        override fun createFromParcel(parcel: android.os.Parcel): BoxedString.WithArguments = BoxedString.WithArguments(
                parcel.readInt(),
                MutableList(parcel.readInt()) { parcel.readParcelable<BoxedString.BoxedArgument>(BoxedString.WithArguments::class.java.classLoader)!! }
        )
        override fun newArray(size: Int): Array<BoxedString.WithArguments?> = arrayOfNulls(size)
    }

    /**
     * As a data class, two Simples are equal when their resId matches.
     */
    data class Simple(@StringRes val resId: Int) : BoxedString() {
        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeInt(resId)
        }
        override fun describeContents(): Int = 0
        override fun toString(): String {
            return "Simple(res=$resId)"
        }
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<BoxedString.Simple> = BoxedString.SimpleCreator()
        }
        override val value: Any
            get() = resId
    }

    /**
     * A single format argument for a string resource.
     */
    sealed class BoxedArgument : Parcelable {
        abstract val value: Any

        @Parcelize
        data class CharArg(override val value: Char) : BoxedArgument()

        @Parcelize
        data class DoubleArg(override val value: Double) : BoxedArgument()

        @Parcelize
        data class FloatArg(override val value: Float) : BoxedArgument()

        @Parcelize
        data class IntArg(override val value: Int) : BoxedArgument()

        @Parcelize
        data class LongArg(override val value: Long) : BoxedArgument()

        @Parcelize
        data class ParcelableArg(override val value: Parcelable) : BoxedArgument()

        @Parcelize
        data class SerializableArg(override val value: Serializable) : BoxedArgument()

        @Parcelize
        data class StringArg(override val value: String) : BoxedArgument()
    }

    /**
     * Items may be any variant, including another Multiple, because each is written with
     * writeParcelable and read back polymorphically.
     */
    class Multiple(val items: List<BoxedString>, val separator: String) : BoxedString() {
        /**
         * asList returns a list backed by the array, so later writes to that array show up in
         * items.
         */
        constructor(strings: Array<BoxedString>, separator: String) : this(strings.asList(), separator)

        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            // The size goes first so that the creator knows how many items to read
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flags) }
            out.writeString(separator)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<BoxedString.Multiple> = BoxedString.MultipleCreator()
        }

        /**
         * Written out by hand because Multiple is not a data class; without it, equality would
         * fall back to identity. Lists compare element by element and then separators compare.
         */
        override fun equals(o: Any?): Boolean {
            if (o === this) return true
            if (o !is Multiple) return false
            val other = o
            val this_list = this.items
            val other_list = other.items
            if (this_list != other_list) return false
            val this_separator = this.separator
            val other_separator = other.separator
            if (this_separator != other_separator) return false
            return true
        }

        /**
         * Combines the list hash and the separator hash with factor 31, so objects that are equal
         * under equals get the same hash.
         */
        override fun hashCode(): Int {
            val `$list`: List<BoxedString?> = this.items
            var result = `$list`.hashCode()
            val `$separator`: String = this.separator
            result = result * 31 + `$separator`.hashCode()
            return result
        }

        override fun toString(): String {
            return "Multiple(res=$items, separator=$separator)"
        }

        override val value: Any
            get() = items
    }

    @Parcelize
    data class Plain(val text: String) : BoxedString() {
        override fun toString(): String {
            return "Plain(res=$text)"
        }

        override val value: Any
            get() = text
    }

    class Plural : BoxedString {
        val resId: Int
        val quantity: Int
        val arguments: List<BoxedArgument>
        /**
         * Derived once in the primary constructor from arguments and left out of the parcel,
         * equals and hashCode; a Plural read from a parcel rebuilds it through the same
         * constructor.
         */
        val argumentValues: List<Any>

        constructor(resId: Int, quantity: Int, arguments: List<BoxedArgument>) {
            this.resId = resId
            this.quantity = quantity
            this.arguments = arguments
            this.argumentValues = arguments.map(BoxedArgument::value)
        }

        /**
         * Converts the raw vararg values into BoxedArguments before delegating, so the field setup
         * lives only in the primary constructor.
         */
        constructor(@PluralsRes resId: Int, quantity: Int, vararg values: Any) : this(resId, quantity, BoxedArgumentsKt.toBoxedArguments(values.asList()))

        /**
         * Only resId, quantity and arguments are written; argumentValues is recomputed on read.
         */
        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeInt(resId)
            out.writeInt(quantity)
            // The size goes first so that the creator knows how many arguments to read
            out.writeInt(arguments.size)
            arguments.forEach { out.writeParcelable(it, flags) }
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<BoxedString.Plural> = BoxedString.PluralCreator()
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) return true
            if (o !is Plural) return false
            val other = o
            val this_resId = this.resId
            val other_resId = other.resId
            if (this_resId != other_resId) return false
            val this_quantity = this.quantity
            val other_quantity = other.quantity
            if (this_quantity != other_quantity) return false
            val this_arguments = this.arguments
            val other_arguments = other.arguments
            if (this_arguments != other_arguments) return false
            return true
        }

        /**
         * Example: resId 5, quantity 2 and an empty argument list (whose hash is 1) give 5*31+2 =
         * 157, then 157*31+1 = 4868.
         */
        override fun hashCode(): Int {
            var result = this.resId
            result = result * 31 + this.quantity
            val `$arguments`: List<BoxedArgument?> = this.arguments
            result = result * 31 + `$arguments`.hashCode()
            return result
        }

        override fun toString(): String {
            return "Plural(res=$resId, quantity=$quantity, arguments=$arguments)"
        }

        /**
         * Exposes only the resource id; the quantity and arguments are reached through their own
         * properties.
         */
        override val value: Any
            get() = resId
    }

    /**
     * Same layout as Plural but without a quantity; it pairs a string resource id with its format
     * arguments.
     */
    class WithArguments : BoxedString {
        val resId: Int
        val arguments: List<BoxedArgument>
        val argumentValues: List<Any>

        constructor(resId: Int, arguments: List<BoxedArgument>) {
            this.resId = resId
            this.arguments = arguments
            this.argumentValues = arguments.map(BoxedArgument::value)
        }

        constructor(@StringRes resId: Int, vararg values: Any) : this(resId, BoxedArgumentsKt.toBoxedArguments(values.asList()))

        /**
         * Writes resId, the argument count, then each argument, matching WithArgumentsCreator.
         */
        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeInt(resId)
            // The size goes first so that the creator knows how many arguments to read
            out.writeInt(arguments.size)
            arguments.forEach { out.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int = 0

        override fun equals(o: Any?): Boolean {
            if (o === this) return true
            if (o !is WithArguments) return false
            val other = o
            val this_resId = this.resId
            val other_resId = other.resId
            if (this_resId != other_resId) return false
            val this_arguments = this.arguments
            val other_arguments = other.arguments
            if (this_arguments != other_arguments) return false
            return true
        }

        /**
         * Example: resId 7 with no arguments gives 7*31+1 = 218, since an empty list hashes to 1.
         */
        override fun hashCode(): Int {
            var result = this.resId
            val `$arguments`: List<BoxedArgument?> = this.arguments
            result = result * 31 + `$arguments`.hashCode()
            return result
        }

        override fun toString(): String {
            return "WithArguments(res=$resId, arguments=$arguments)"
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<BoxedString.WithArguments> = BoxedString.WithArgumentsCreator()
        }

        override val value: Any
            get() = resId
    }
}
