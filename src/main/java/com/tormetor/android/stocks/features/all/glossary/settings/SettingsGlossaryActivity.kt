package com.tormetor.android.stocks.features.all.glossary.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import app.onboarding3.r_2

class SettingsGlossaryActivity : HiltInjectingActivity(15) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        r_2.m(window, false)
        // Set after super.onCreate so the activity is fully initialised before composition starts.
        setContent(content = `ComposableSingletonsSettingsGlossaryActivityKtLambda-2`.lambda)
    }

    companion object
}
