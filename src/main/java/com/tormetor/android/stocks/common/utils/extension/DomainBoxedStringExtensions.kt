package com.tormetor.android.stocks.common.utils.extension

import android.content.Context
import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * The text that [boxedString] (the kind the domain models carry) stands for, resolved with this
 * context's resources.
 */
fun Context.unbox(boxedString: BoxedString): String = when (boxedString) {
    is BoxedString.Plain -> boxedString.text
    is BoxedString.Simple -> getString(boxedString.resId)
    is BoxedString.Multiple -> boxedString.items.joinToString(boxedString.separator) { unbox(it) }
    is BoxedString.WithArguments -> getString(boxedString.resId, *boxedString.argumentValues.toTypedArray())
    is BoxedString.Plural ->
        resources.getQuantityString(boxedString.resId, boxedString.quantity, *boxedString.argumentValues.toTypedArray())
}
