/*
 * Wraps a backspace callback in a new lambda that just calls it.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

internal fun backspaceWrapper(backspace: () -> Unit): () -> Unit = {
    backspace()
}
