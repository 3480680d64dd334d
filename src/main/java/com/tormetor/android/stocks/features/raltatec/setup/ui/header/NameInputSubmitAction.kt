/*
 * Serves as the keyboard's done handler: it calls onSubmit and ignores its scope, so no default
 * keyboard action runs.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.text.KeyboardActionScope

internal class NameInputSubmitAction(
    private val onSubmit: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onSubmit()
    }
}
