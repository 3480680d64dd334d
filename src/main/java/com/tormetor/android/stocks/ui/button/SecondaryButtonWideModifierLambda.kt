/*
 * Gives a row child weight 1 with fill on, so that it fills its whole share of the row's leftover
 * width.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

@Suppress("FunctionName")
internal object SecondaryButtonWideModifierLambda : Function1<RowScope, Modifier> {
    override fun invoke(receiver: RowScope): Modifier = with(receiver) { Modifier.weight(1.0f, true) }
}
