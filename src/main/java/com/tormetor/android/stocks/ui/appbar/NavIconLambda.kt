/*
 * Draws an icon loaded from drawableRes and skips when the masked changed bits equal 2 while the
 * composer allows skipping.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

internal class NavIconLambda(
    private val drawableRes: Int,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }
        // Unlike CollapsedActionButtonLambda, no color is read from LocalColors here; 0L is passed
        // in the tint position.
        Icon(
            painterResource(drawableRes, `$composer`),
            null,
            null,
            0L,
            `$composer`,
            56,
            12
        )
    }
}
