/*
 * Holds a composable lambda as a single shared instance that hosts a Voyager navigator starting on
 * the settings glossary screen.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletonsSettingsGlossaryActivityKtLambda-1` {

    @JvmField
    val lambda: @Composable (() -> Unit) = {
        Navigator(SettingsGlossaryScreen())
    }
}
