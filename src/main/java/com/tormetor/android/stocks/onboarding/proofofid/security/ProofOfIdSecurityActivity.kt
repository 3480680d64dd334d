/*
 * Hosts the proof-of-ID security screen in an activity. Once Hilt has injected it, the activity
 * sets the Compose content inside the app theme and routes the screen's back action to the system
 * back dispatcher. It then registers a screen listener with the analytics manager.
 */
package com.tormetor.android.stocks.onboarding.proofofid.security

import app.analytics.events.OnboardingTaxNumberAnswerEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProofOfIdSecurityActivity : ProofOfIdReminderSummaryHiltBase(1) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first because the Hilt entry point injects analyticsManager here; reading
        // the lateinit property earlier would throw.
        super.onCreate(savedInstanceState)
        setContent {
            BuxTheme {
                // The dispatcher's onBackPressed runs any registered back callbacks and otherwise
                // falls back to the activity's default back handling.
                ProofOfIdSecurityScreen(
                    onBackClick = onBackPressedDispatcher::onBackPressed
                )
            }
        }

        analyticsManager.setScreenListener(
            OnboardingTaxNumberAnswerEvent()
        )
    }

    companion object {
        /**
         * Builds an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, ProofOfIdSecurityActivity::class.java)
    }
}
