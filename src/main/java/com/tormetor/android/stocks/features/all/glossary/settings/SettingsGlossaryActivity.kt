package com.tormetor.android.stocks.features.all.glossary.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import androidx.core.view.WindowCompat

class SettingsGlossaryActivity : HiltInjectingActivity(15) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Set after super.onCreate so the activity is fully initialised before composition starts.
        setContent(content = `ComposableSingletonsSettingsGlossaryActivityKtLambda-2`.lambda)
    }

    companion object {
        /** The full glossary, on a screen of its own. */
        fun getIntent(context: Context): Intent = Intent(context, SettingsGlossaryActivity::class.java)
    }
}
