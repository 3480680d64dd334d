/*
 * Hosts the bank-account connection screen by rendering ConnectBankAccountScreen inside BuxTheme,
 * then observes results the view model publishes on oneCentLiveData. One result closes the
 * activity. The other opens the deposit landing flow with showConnectBankOnCompletion set, without
 * finishing this activity. Callers build the launch intent through navArgs.
 */
package com.tormetor.android.stocks.features.all.transfer.connect

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import android.content.Context
import android.content.Intent
import androidx.core.view.WindowCompat

class ConnectBankAccountActivity : HiltInjectingActivity(20) {

    /**
     * viewModels() scopes one instance to this activity, so the composed screen and the observer
     * below share the same state across configuration changes.
     */
    private val viewModel: ConnectBankAccountViewModel by viewModels()

    companion object {
        fun navArgs(context: Context): Intent = Intent(context, ConnectBankAccountActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        setContent {
            BuxTheme {
                ConnectBankAccountScreen(viewModel)
            }
        }

        // Each event is handled once: close the screen or continue to the deposit flow
        viewModel.oneCentLiveData.observe(this) {
            // Both a null emission and a null from take() are ignored, so only a state that is
            // present triggers navigation.
            val resultState = it?.take()
            if (resultState != null) {
                when (resultState) {
                    ConnectResultState.INSTANCE -> {
                        finish()
                    }

                    // Since finish() is not called, this screen stays beneath the deposit flow and
                    // back navigation returns here.
                    ConnectResultState.SECOND_INSTANCE -> {
                        startActivity(
                            DepositLandingActivity.createIntent(
                                context = this,
                                showConnectBankOnCompletion = true
                            )
                        )
                    }
                }
            }
        }
    }
}
