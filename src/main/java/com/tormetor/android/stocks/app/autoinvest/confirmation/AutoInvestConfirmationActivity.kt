/*
 * Shows the final auto-invest confirmation. newIntent stores the amount under the "TOTAL_AMOUNT"
 * extra, and onCreate reads it back and puts it into the description string. The done button only
 * closes this screen. onResume reports a screen view each time the screen comes to the front.
 */
package com.tormetor.android.stocks.app.autoinvest.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.domain.model.money.BigMoney
import sh.ActivityAutoInvestConfirmationBinding
import wf.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import javax.inject.Inject

class AutoInvestConfirmationActivity : StocksActivity() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    companion object {
        fun newIntent(context: Context, amount: BigMoney): Intent {
            return Intent(context, AutoInvestConfirmationActivity::class.java).apply {
                // This key must match the one read in onCreate; if they differ, the description is
                // formatted with null.
                putExtra("TOTAL_AMOUNT", amount)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            setDataBindingContentView<ActivityAutoInvestConfirmationBinding>(R.layout.activity_auto_invest_confirmation) {
                // finish() just returns to whatever activity is below this one in the back stack.
                doneButton.setOnClickListener {
                    finish()
                }
            }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.o(true)

        setSystemBarsStyle(binding.root)

        // extras?.get returns Any?, so the amount is passed to the format string untyped. If the
        // intent has no extras or no such key, null is passed as the argument.
        binding.descriptionText.text =
            getString(R.string.auto_invest_confirmation_description_with_amount, intent.extras?.get("TOTAL_AMOUNT"))
    }

    override fun onResume() {
        super.onResume()

        analyticsManager.sendScreen(AnalyticsEvents2.AutoInvestConfirmationScreen())
    }
}
