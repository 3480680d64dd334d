/*
 * Hosts the recurring deposit tutorial. It draws RecurringDepositScreen with the view model and
 * reports the tutorial start. Navigation is driven by view model events observed here: one event
 * closes the screen, and the other reports completion and opens the bank transfer screen. The view
 * model comes from viewModels(), so it survives configuration changes while the activity and its
 * observer are recreated.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import app.analytics.events.AutoInvestTutorialCompleted
import app.analytics.events.AutoInvestTutorialStarted
import androidx.core.view.WindowCompat

internal class RecurringDepositActivity : HiltInjectingActivity(28) {

    val viewModel: RecurringDepositViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar icons are drawn light, to suit a dark screen background.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        setContent {
            BuxTheme {
                RecurringDepositScreen(viewModel)
            }
        }
        viewModel.analyticsManager.setScreenListener(AutoInvestTutorialStarted())
        // LiveData replays its latest value to a new observer after recreation. Without the once
        // wrapper, the last event would finish the screen or navigate again.
        viewModel.eventsData.observe(this) { onceValue ->
            // Each event is consumed only once
            val event = onceValue?.take() ?: return@observe
            when (event) {
                RecurringDepositToggle.Primary -> finish()
                RecurringDepositToggle.Secondary -> {
                    viewModel.analyticsManager.setScreenListener(AutoInvestTutorialCompleted())
                    // Nothing calls finish() here, so this activity stays on the back stack
                    // beneath the bank transfer screen.
                    startActivity(BankTransferActivity.createIntent(this, true))
                }
                else -> {}
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, RecurringDepositActivity::class.java)
    }
}
