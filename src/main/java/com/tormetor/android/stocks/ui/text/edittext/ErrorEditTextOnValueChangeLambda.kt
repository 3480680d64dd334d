package com.tormetor.android.stocks.ui.text.edittext

import kotlin.jvm.internal.Lambda

/**
 * Default "value change" callback of [ErrorEditText]; does nothing.
 */
internal object ErrorEditTextOnValueChangeLambda : Lambda<Unit>(1),
    Function1<String, Unit> {
    /**
     * Drops every value; a single shared object serves every field.
     */
    override fun invoke(it: String) = Unit
}
