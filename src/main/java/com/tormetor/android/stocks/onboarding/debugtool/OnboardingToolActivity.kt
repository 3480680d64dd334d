/*
 * Hosts the onboarding debug tool screen. It shows each toast event from the view model as an
 * Android toast, and it renders the Compose onboardingTool inside AppTheme.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.onboarding3.setLightStatusBar
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.ui.theme.AppTheme

class OnboardingToolActivity : BaseActivity(11) {

    private val viewModel by viewModels<OnboardingToolViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(window, false)
        viewModel.events.observe(
            this,
            Observer {
                // Both the event and the value returned by take() may be null, and only a non-null
                // message produces a long toast.
                it?.take()?.let { toast ->
                    Toast.makeText(this, toast, Toast.LENGTH_LONG).show()
                }
            },
        )
        setContent {
            AppTheme {
                // onBack goes through the back dispatcher, so the tool's back action gets the same
                // handling as the system back button.
                onboardingTool(
                    viewModel,
                    onBack = onBackPressedDispatcher::onBackPressed,
                )
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent for this activity, which callers then start themselves.
         */
        fun createDestinationIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, OnboardingToolActivity::class.java)
    }
}
