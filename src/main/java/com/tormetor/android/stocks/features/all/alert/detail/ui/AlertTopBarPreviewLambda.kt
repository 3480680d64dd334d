/*
 * Renders AlertTopBarPreviewContent inside BuxTheme in light mode when invoked; neither the
 * captured $changed nor the incoming flags affect the call.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class AlertTopBarPreviewLambda(
    private val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        BuxTheme(darkTheme = false, content = AlertTopBarPreviewContent, composer = composer, changed = 48, default = 1)
    }
}
