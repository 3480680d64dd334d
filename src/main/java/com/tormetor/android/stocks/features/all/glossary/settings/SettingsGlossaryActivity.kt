/*
 * Hosts the settings glossary as its own activity: on creation it draws edge to edge and sets
 * Compose content to the themed navigator rooted at SettingsGlossaryScreen. Callers launch it with
 * the companion's intent factory.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import androidx.core.view.WindowCompat
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.ui.theme.BuxTheme

class SettingsGlossaryActivity : HiltInjectingActivity(15) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With decor fitting off, the content draws behind the system bars and the composables
        // must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { BuxTheme { Navigator(SettingsGlossaryScreen()) } }
    }

    companion object {
        /** The full glossary, on a screen of its own. */
        fun getIntent(context: Context): Intent = Intent(context, SettingsGlossaryActivity::class.java)
    }
}
