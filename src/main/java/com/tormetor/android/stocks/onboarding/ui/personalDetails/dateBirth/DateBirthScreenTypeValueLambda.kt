/*
 * Wraps a key callback in a new lambda that forwards the typed text.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

internal fun typeValueWrapper(typeValue: (String) -> Unit): (String) -> Unit = {
    typeValue(it)
}
