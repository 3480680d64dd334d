/*
 * Content modifier factory that ignores the row scope and returns the empty Modifier, adding no
 * weight, unlike PrimaryButtonWide1.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

internal object PrimaryButtonPrimaryButton1 : (RowScope) -> Modifier {
    override fun invoke(scope: RowScope): Modifier {
            return Modifier
        }

}
