/*
 * Keeps one set of SecondaryButtonWide arguments in immutable fields and repeats that exact call
 * whenever invoke runs.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-runs SecondaryButtonWide with the captured arguments on recomposition.
@Suppress("FunctionName")
internal class SecondaryButtonWideLambda(
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val buttonState: ButtonState,
    private val start: (@Composable RowScope.() -> Unit)?,
    private val end: (@Composable RowScope.() -> Unit)?,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        // Arguments are positional, and here enabled comes before onClick, unlike in
        // SecondaryButtonContentLambda, and no row modifier is passed, so the field order must
        // track SecondaryButtonWide's signature exactly.
        SecondaryButtonWide(modifier, text, enabled, onClick, buttonState, start, end)
    }
}
