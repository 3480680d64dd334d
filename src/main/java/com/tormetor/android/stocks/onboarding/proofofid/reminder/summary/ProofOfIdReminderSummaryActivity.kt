/*
 * Activity that shows a summary for the reminder option passed in its intent and ends onboarding
 * when the user leaves. Both the back button and the summary's action send the finish-onboarding
 * broadcast before finish(), so either way out closes the flow in the same way.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder.summary

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.OrderStartedEvent
import javax.inject.Inject

@AndroidEntryPoint
class ProofOfIdReminderSummaryActivity : ProofOfIdReminderSummaryHiltBase(0) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val selectedOption: ProofOfIdReminderOption? by lazy {
        // Gives null when the extra is absent; a value of another type makes the cast throw.
        intent.extras?.get("SELECTED_OPTION") as ProofOfIdReminderOption?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) {
            sendFinishOnboardingBroadcast()
            finish()
        }

        setContent {
            BuxTheme {
                // With no option in the intent, the theme renders no content.
                selectedOption?.let {
                    ProofOfIdReminderSummary(
                        option = it,
                        onActionClick = {
                            sendFinishOnboardingBroadcast()
                            finish()
                        }
                    )
                }
            }
        }
        analyticsManager.setScreenListener(OrderStartedEvent())
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
