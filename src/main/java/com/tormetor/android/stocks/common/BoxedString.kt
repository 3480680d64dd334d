package com.tormetor.android.stocks.common

import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The purpose of this is to allow encapsulating some data to be resolved at a later time.
 */
sealed class BoxedString : Parcelable {

    abstract val res: Any

    /**
     * For a plain string. The client is responsible for obtaining the resource on its end
     */
    @Parcelize
    data class Plain(override val res: String) : BoxedString()

    /**
     * For a resource without parameters, which we can resolve to a string on the client side
     */
    @Parcelize
    data class Simple(override val res: Int) : BoxedString()

    /**
     * A collection of boxed strings that will be resolved separately
     */
    @Parcelize
    data class Multiple(
        override val res: List<BoxedString>,
        val separator: String
    ) : BoxedString() {
        /**
         * Array form for callers holding an array. The separator defaults to a single space.
         */
        constructor(boxedStrings: Array<BoxedString>, separator: String = " ") : this(boxedStrings.asList(), separator)
    }

    @Parcelize
    data class WithArguments(
        override val res: Int,
        val arguments: List<BoxedArgument>
    ) : BoxedString() {
        /**
         * Varargs are boxed as soon as this is built, so an unsupported argument type fails here.
         */
        constructor(@StringRes res: Int, vararg args: Any) : this(res, boxArgs(args.asList()))
    }

    @Parcelize
    data class Plural(
        override val res: Int,
        val quantity: Int,
        val arguments: List<BoxedArgument>
    ) : BoxedString() {
        constructor(@PluralsRes res: Int, quantity: Int, vararg args: Any) : this(res, quantity, boxArgs(args.asList()))
    }

    companion object {
        /**
         * Branch order matters: String and the boxed numbers are also Serializable, so they must
         * match before the Serializable case. An object that is both Parcelable and Serializable
         * becomes ParcelableArg. Any other type throws ClassCastException while the BoxedString is
         * being built, not when it is resolved.
         */
        private fun boxArgs(args: List<Any>): List<BoxedArgument> {
            return args.map { arg ->
                when (arg) {
                    is String -> BoxedArgument.StringArg(arg)
                    is Int -> BoxedArgument.IntArg(arg)
                    is Double -> BoxedArgument.DoubleArg(arg)
                    is Float -> BoxedArgument.FloatArg(arg)
                    is Char -> BoxedArgument.CharArg(arg)
                    is Long -> BoxedArgument.LongArg(arg)
                    is Parcelable -> BoxedArgument.ParcelableArg(arg)
                    is Serializable -> BoxedArgument.SerializableArg(arg)
                    else -> throw ClassCastException()
                }
            }
        }
    }
}
