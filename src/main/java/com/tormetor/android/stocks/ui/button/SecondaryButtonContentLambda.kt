/*
 * Stores one set of SecondaryButton arguments in immutable fields so that the identical call can
 * be made again each time invoke runs.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-runs SecondaryButton with the captured arguments on recomposition.
@Suppress("FunctionName")
internal class SecondaryButtonContentLambda(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val buttonState: ButtonState,
    private val start: (@Composable RowScope.() -> Unit)?,
    private val end: (@Composable RowScope.() -> Unit)?,
    private val contentModifier: Function1<RowScope, Modifier>,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        // Arguments are passed by position, so this order must follow SecondaryButton's own
        // parameter order, with the row-scoped contentModifier function last.
        SecondaryButton(modifier, text, onClick, enabled, buttonState, start, end, contentModifier)
    }
}
