/*
 * Supplies a row-scoped modifier function that adds nothing: for any RowScope it returns the bare
 * Modifier.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

@Suppress("FunctionName")
internal object SecondaryButtonModifierLambda : Function1<RowScope, Modifier> {
    override fun invoke(receiver: RowScope) = Modifier
}
