/*
 * Content modifier factory that gives the content weight 1 with fill set to true, so it takes the
 * width the row has left after the other children.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

internal object PrimaryButtonWide1 : (RowScope) -> Modifier {
    override fun invoke(scope: RowScope): Modifier {
            return with(scope) { Modifier.weight(1f, true) }
        }
}
