package com.tormetor.android.stocks.common.utils.extension

import android.content.Context
import com.tormetor.android.stocks.common.BoxedString

/**
 * The text that [boxedString] stands for, resolved with this context's resources.
 */
fun Context.unbox(boxedString: BoxedString): String = when (boxedString) {
    is BoxedString.Plain -> boxedString.res
    is BoxedString.Simple -> getString(boxedString.res)
    is BoxedString.Multiple -> boxedString.res.joinToString(boxedString.separator) { unbox(it) }
    is BoxedString.WithArguments ->
        getString(boxedString.res, *boxedString.arguments.map { it.value }.toTypedArray())
    is BoxedString.Plural ->
        resources.getQuantityString(boxedString.res, boxedString.quantity, *boxedString.arguments.map { it.value }.toTypedArray())
}
