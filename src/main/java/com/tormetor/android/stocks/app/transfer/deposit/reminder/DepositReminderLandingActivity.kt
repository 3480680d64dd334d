/*
 * Shows the deposit reminder landing screen and hands off to reminder setup. onCreate inflates the
 * data-bound layout, wires the toolbar with an up arrow and the setup button, and records a shown
 * event. onResume records a screen view each time the screen comes back to the foreground, so
 * screen views can outnumber shown events.
 */
package com.tormetor.android.stocks.app.transfer.deposit.reminder

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreens
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.transfer.deposit.reminder.setup.ReminderSetupActivity
import databinding.DepositReminderLandingBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import javax.inject.Inject

class DepositReminderLandingActivity : StocksActivity() {

    private lateinit var viewBinding: DepositReminderLandingBinding

    @Inject lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setDataBindingContentView(R.layout.activity_deposit_reminder_landing)
        setSystemBarsStyle(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Finishing after starting setup takes this screen off the back stack, so leaving setup
        // does not return here.
        viewBinding.setupButton.setOnClickListener {
            startActivity(ReminderSetupActivity.newIntent(this))
            finish()
        }

        analyticsManager.sendEvent(AnalyticsEvents.ReminderLandingShown())
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.sendScreen(AnalyticsScreens.DepositReminderLandingScreen())
    }

    companion object {
        /**
         * Builds the launch intent, which carries no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, DepositReminderLandingActivity::class.java)
        }
    }
}
