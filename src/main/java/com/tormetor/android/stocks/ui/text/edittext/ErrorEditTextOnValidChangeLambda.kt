package com.tormetor.android.stocks.ui.text.edittext

import kotlin.jvm.internal.Lambda

/**
 * Default "valid change" callback of [ErrorEditText]; does nothing.
 */
internal object ErrorEditTextOnValidChangeLambda : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    /**
     * Drops every validity report; a single shared object serves every field.
     */
    override fun invoke(it: Boolean) = Unit
}
