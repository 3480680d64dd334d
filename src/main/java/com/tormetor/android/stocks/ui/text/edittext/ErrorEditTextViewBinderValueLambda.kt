package com.tormetor.android.stocks.ui.text.edittext

import kotlin.jvm.internal.Lambda

/**
 * Trims the value read by the edit text view binder.
 */
internal object ErrorEditTextViewBinderValueLambda : Lambda<String?>(1),
    Function1<String?, String?> {
    override fun invoke(it: String?): String? {
        // Null passes through; " a " becomes "a".
        return it?.trim()
    }
}
