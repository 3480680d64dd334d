package com.tormetor.android.stocks.common.utils.extension

import android.content.Context
import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * The text that the domain [boxedString] stands for, resolved with this context's resources.
 */
fun Context.unbox(boxedString: BoxedString): String = when (boxedString) {
    is BoxedString.Plain -> boxedString.text
    is BoxedString.Simple -> getString(boxedString.resId)
    is BoxedString.Multiple -> boxedString.items.joinToString(boxedString.separator) { unbox(it) }
    is BoxedString.Plural ->
        resources.getQuantityString(boxedString.resId, boxedString.quantity, *boxedString.argumentValues.toTypedArray())
    is BoxedString.WithArguments -> getString(boxedString.resId, *boxedString.argumentValues.toTypedArray())
}

/** The same text, read from the string's side. */
fun BoxedString.unbox(context: Context): String = context.unbox(this)
