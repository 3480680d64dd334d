/*
 * Captures one SocialButton call's arguments in immutable fields and issues that same call each
 * time invoke runs.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-runs SocialButton with the captured arguments on recomposition.
@Suppress("FunctionName")
internal class SocialButtonLambda(
    private val modifier: Modifier,
    private val buttonState: ButtonState,
    private val icon: Int,
    private val text: String,
    private val onClick: () -> Unit,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        // The icon Int is a drawable resource id and is passed by position after buttonState, so
        // reordering SocialButton's parameters would require this argument list to change as well.
        SocialButton(modifier, buttonState, icon, text, onClick)
    }
}
