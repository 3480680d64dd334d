/*
 * Holds a shared composable lambda that wraps the glossary navigator lambda from the companion
 * singleton in the app's BuxTheme, so themed content can be passed around.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletonsSettingsGlossaryActivityKtLambda-2` {

    @JvmField
    val lambda: @Composable (() -> Unit) = {
        BuxTheme(content = `ComposableSingletonsSettingsGlossaryActivityKtLambda-1`.lambda)
    }
}
