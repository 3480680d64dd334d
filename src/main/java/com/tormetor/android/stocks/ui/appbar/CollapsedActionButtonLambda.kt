/*
 * Supplies the content of an IconButton for a collapsed action. Unless skipped, it loads a painter
 * for drawableRes, takes a tint color from LocalColors and hands the resulting Icon, along with
 * onClick and modifier, to IconButton. The same skip test runs both here and inside the nested
 * icon lambda.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

internal class CollapsedActionButtonLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val dirty: Int,
    private val drawableRes: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The body, including the IconButton, is skipped only when the masked changed bits equal 2
        // and the composer reports that it may skip.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }
        val content: ComposableLambda = composableLambda(`$composer`, -246023166, true) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambda
            }
            val painter: Painter = painterResource(drawableRes, composer)
            val tint: Long = composer.consume(LocalColors).g()
            Icon(painter, null, null, tint, composer, 56, 4)
        }
        // IconButton's flag word is built from the captured dirty value. For example, dirty =
        // 0x3FF gives 0xE or 0x6000 or 0x70 = 0x607E.
        IconButton(
            onClick,
            modifier,
            false,
            null,
            content,
            `$composer`,
            (dirty and 0xe) or 0x6000 or ((dirty shr 3) and 0x70),
            12
        )
    }
}
