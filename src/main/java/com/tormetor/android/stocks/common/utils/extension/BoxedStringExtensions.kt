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

/** The text that the model layer's [boxedString] stands for, resolved with this context's resources. */
fun Context.unbox(boxedString: com.tormetor.android.stocks.common.domain.BoxedString): String = when (boxedString) {
    is com.tormetor.android.stocks.common.domain.BoxedString.Plain -> boxedString.text
    is com.tormetor.android.stocks.common.domain.BoxedString.Simple -> getString(boxedString.resId)
    is com.tormetor.android.stocks.common.domain.BoxedString.Multiple -> boxedString.items.joinToString(boxedString.separator) { unbox(it) }
    is com.tormetor.android.stocks.common.domain.BoxedString.WithArguments ->
        getString(boxedString.resId, *boxedString.arguments.map { it.value }.toTypedArray())
    is com.tormetor.android.stocks.common.domain.BoxedString.Plural ->
        resources.getQuantityString(boxedString.resId, boxedString.quantity, *boxedString.arguments.map { it.value }.toTypedArray())
}
