/*
 * Drives the alert detail screen from AlertViewModel. The activity observes three one-shot streams
 * (load errors, action errors and action successes) and turns each value into an error dialog, a
 * retry, navigation to a product, or finishing the activity. The Compose AlertScreen reads uiState
 * as state and sends taps back to the view model. Submit and delete use the marketId of the
 * OpenAlertInput stored in the view model's saved state. Data is reloaded on every resume, and
 * subscriptions run only while the activity is resumed.
 */
package com.tormetor.android.stocks.features.all.alert.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.features.all.alert.detail.ui.AlertScreen
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import app.ui.inputfilter.OnceValue
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.money.format.LocalizedFormatter
import app.onboarding3.setLightStatusBar

/*
 * Hosts the alert detail screen: sets up the Compose UI, shows load and
 * action errors, and reports a created alert back to the caller.
 */
@AndroidEntryPoint
class AlertActivity : HiltInjectingActivity(0) {

    private val viewModel: AlertViewModel by viewModels()

    @Inject
    lateinit var numberFormatter: LocalizedFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(window, false)

        viewModel.loadError.observe(this) { message ->
            message?.take()?.let {
                // showErrorAlert is awaited inside a coroutine, so its AlertResult can be checked.
                // If take() yields null, no dialog is shown.
                lifecycleScope.launch {
                    val result = showErrorAlert(it, AlertStyle.Retry)

                    if (result == AlertResult.ACTION) {
                        // Choosing the Retry action reloads the data. If the reload fails again,
                        // another error message is posted to this same observer, so the user can
                        // retry repeatedly.
                        viewModel.loadData()
                    }
                }
            }
        }

        viewModel.actionError.observe(this) { message ->
            message?.take()?.let {
                lifecycleScope.launch {
                    showErrorAlert(it, AlertStyle.Simple())
                }
            }
        }

        viewModel.actionSuccess.observe(this) { action ->
            when (val successAction = action?.take()) {
                // Primary closes the screen without setting a result, so the caller gets no
                // ALERT_CREATED flag.
                AlertDetailAction.Primary -> {
                    finish()
                }

                // Secondary reports RESULT_OK with ALERT_CREATED set to true before finishing,
                // which tells the caller that an alert was created.
                AlertDetailAction.Secondary -> {
                    val result = Intent().apply {
                        putExtra("ALERT_CREATED", true)
                    }
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }

                is OpenAsset -> {
                    ProductProfileNavigator.startProductProfile(
                        context = this@AlertActivity,
                        securityItem = successAction.securityItem,
                    )
                }

                // A null value, from an empty OnceValue or a value already taken, is ignored.
                null -> {
                }
            }
        }

        setContent {
            BuxTheme {
                val uiState = viewModel.uiState.collectAsState()

                AlertScreen(
                    uiState = uiState,
                    onAssetClick = {
                        viewModel.uiState.value.securityInfo?.let {
                            // The tap is sent through actionSuccess rather than opening the
                            // product here, so it reaches the OpenAsset branch of the observer
                            // above. It does nothing while securityInfo is null.
                            viewModel.mutableActionSuccess.value = OnceValue(
                                OpenAsset(securityItem = it),
                            )
                        }
                    },
                    onBackClick = { onBackPressedDispatcher.onBackPressed() },
                    onSubmitAlert = { amount ->
                        viewModel.savedStateHandle
                            .get<OpenAlertInput>("OPEN_ALERT")
                            ?.let {
                                // If no OpenAlertInput is stored under OPEN_ALERT, the submit tap
                                // is silently ignored.
                                viewModel.submitAlert(marketId = it.marketId, price = amount)
                            }
                    },
                    onDeleteAlert = {
                        viewModel.savedStateHandle
                            .get<OpenAlertInput>("OPEN_ALERT")
                            ?.let {
                                viewModel.deleteAlert(marketId = it.marketId)
                            }
                    },
                    numberFormatter = numberFormatter,
                )
            }
        }

        lifecycleScope.launch {
            // subscribeToSubscriptions is cancelled whenever the activity leaves the resumed state
            // and started again on each resume.
            repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                viewModel.subscribeToSubscriptions()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here keeps the screen current after returning from another screen, such as a
        // product profile opened from this one.
        viewModel.loadData()
    }

    companion object {
        const val requestCode = 0

        /**
         * Being Parcelable lets this input travel in an Intent and be read back from the
         * SavedStateHandle.
         */
        @Parcelize
        data class OpenAlertInput(
            val marketId: String,
            val assetId: String,
            val assetName: String,
            val showAssetLink: Boolean,
        ) : Parcelable
    }
}
