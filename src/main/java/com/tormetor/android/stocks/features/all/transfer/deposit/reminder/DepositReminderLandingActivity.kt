package com.tormetor.android.stocks.features.all.transfer.deposit.reminder

import android.os.Bundle
import app.analytics.events.DepositReminderLandingScreen
import app.analytics.events.DepositReminderLandingSelectionEvent
import app.binding.ToolbarStartButtonBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.ClickHandler
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import javax.inject.Inject
import kotlinx.coroutines.c0_2

/**
 * Landing screen for deposit reminders. The start button's click is handed to ClickHandler with
 * the argument 5.
 */
class DepositReminderLandingActivity : HiltInjectingActivity(29) {

    private lateinit var viewBinding: ToolbarStartButtonBinding

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is lateinit, so it must be assigned here before the toolbar and start button
        // are used below. Reading it earlier throws.
        viewBinding = c0_2.y(
            this, R.layout.activity_deposit_reminder_landing, null
        )
        c0_2.z(this, viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewBinding.startButton.setOnClickListener(ClickHandler(this, 5))
        analyticsManager.setScreenListener(DepositReminderLandingSelectionEvent())
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the screen event fires each time the screen comes back to the
        // foreground, not only when it is created.
        analyticsManager.setEventListener(DepositReminderLandingScreen())
    }
}
