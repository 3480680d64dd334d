/*
 * Draws the button's start icon inside a RowScope slot by handing the stored drawable id to
 * startButtonIcon on every invoke.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("FunctionName")
internal class SocialButtonSpinnerLambda(
    private val icon: Int,
) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(spinner: RowScope, p2: Composer?, p3: Int) {
        startButtonIcon(icon)
    }
}
