/*
 * Shows the deposit reminder landing screen with a toolbar whose up button is enabled, and a start
 * button that launches ReminderSetupActivity and then finishes this activity. Analytics listeners
 * are set on the injected AnalyticsManager, one once in onCreate and one again on every onResume,
 * so coming back to the screen sets it again. Other screens open this one through createIntent.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.events.DepositReminderLandingScreen
import app.analytics.events.DepositLandingSelectionEvent
import app.binding.ToolbarStartButtonBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupActivity
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle

/**
 * Landing screen for deposit reminders. The start button opens the reminder setup in its place.
 */
class DepositReminderLandingActivity : HiltInjectingActivity(29) {

    private lateinit var viewBinding: ToolbarStartButtonBinding

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(
            this, R.layout.activity_deposit_reminder_landing, null
        )
        // Needs the binding's root view, so it must run after setDataBindingContentView has set
        // the content.
        setSystemBarsStyle(this, viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Finishing after starting the setup screen means back does not return to this screen.
        viewBinding.startButton.setOnClickListener {
            startActivity(ReminderSetupActivity.createIntent(this))
            finish()
        }
        analyticsManager.setScreenListener(DepositLandingSelectionEvent())
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.setEventListener(DepositReminderLandingScreen())
    }

    companion object {
        /**
         * The intent carries no extras, since this screen reads no input from its launcher.
         */
        fun createIntent(context: Context): Intent = Intent(context, DepositReminderLandingActivity::class.java)
    }
}
