/*
 * Runs PIN setup as two steps, entry and confirmation, told apart by whether the intent carries a
 * confirmation PIN. The entry step collects five digits and launches the intent from intentFactory
 * carrying them; its resultLauncher finishes with RESULT_OK when that step succeeds, or clears the
 * typed PIN when it is cancelled. The confirmation step compares the digits, saves a match through
 * dataController and asks for biometric login permission. After that it either returns RESULT_OK
 * for a reset or continues onboarding through onboardingCoordinator. Both coroutine paths retry on
 * HttpError when the alert's action is chosen, and register their jobs with jobIdlingResource.
 */
package com.tormetor.android.stocks.onboarding.pincode

import app.analytics.events.TickSizeAlertUserPriceTapEvent
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.pin.PinCodeDataController
import com.tormetor.android.stocks.common.util.BiometricHelperImpl
import com.tormetor.android.stocks.common.util.UtilityMarker
import com.tormetor.android.stocks.features.all.portfolio.NavigationIntentFactory
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.ui.numberpad.KeypadState
import app.databinding.PinCodeBaseBinding
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.launch
import disclaimer.CloseDisclaimerHandler
import annotations.OnboardingScreen

@OnboardingScreen
class PinCodeActivity : BaseActivity(28) {

    /**
     * A null value marks the entry step. Being lazy, the intent is read on first access, from
     * onCreate onward.
     */
    private val confirmationPin: String? by lazy {
        intent.getStringExtra(EXTRA_CONFIRMATION_PIN)
    }
    /**
     * Defaults to false when the extra is absent, so onboarding continues after saving.
     */
    private val shouldResetPin: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_RESET_PIN, false)
    }

    @Inject
    lateinit var dataController: PinCodeDataController

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var biometricHelper: UtilityMarker

    @Inject
    lateinit var closeDisclaimerHandler: CloseDisclaimerHandler

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var guestModeHandler: GuestModeHandler

    /**
     * All three are assigned in onCreate. The keypad lambdas read viewBinder only when a key is
     * tapped, so creating the keypad before viewBinder is fine.
     */
    private lateinit var viewBinder: PinCodeViewState
    private lateinit var viewBinding: PinCodeBaseBinding
    private lateinit var keypadViewBinder: KeypadState

    /** The confirmation step's answer: a PIN that was set ends this entry step too; coming back clears the entry. */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            viewBinder.pin = ""
        }
    }

    /**
     * Every exit, including those driven by results, plays the reverse slide animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // The keypad's delete button, no biometrics while a PIN is chosen, and the digit keys.
        keypadViewBinder = KeypadState(
            {
                // dropLast(1) on an empty PIN returns an empty string, so deleting with nothing
                // typed does nothing.
                viewBinder.pin = viewBinder.pin.dropLast(1)
            },
            null,
            { char: String ->
                viewBinder.showError = false
                viewBinder.pin = viewBinder.pin + char

                // Submission happens when the length reaches exactly MAX_PIN_LENGTH. For example,
                // typing "12345" in the entry step launches confirmation with "12345".
                if (viewBinder.pin.length == MAX_PIN_LENGTH) {
                    val nextPin = viewBinder.pin

                    if (confirmationPin == null) {
                        val intent = intentFactory.createPinCodeIntent(this, nextPin, shouldResetPin)
                        resultLauncher.launch(intent)
                    } else {
                        // In the confirmation step, typing "12344" against "12345" shows the
                        // error, empties the field and shakes the PIN view.
                        if (nextPin == confirmationPin) {
                            setPinCode(nextPin)
                        } else {
                            viewBinder.showError = true
                            viewBinder.pin = ""
                            viewBinding.pinView.shakeAndVibrate()
                        }
                    }
                }
            },
        )

        // The action cancels the step; in the entry step's launcher a cancel clears the typed PIN.
        viewBinder = PinCodeViewState(
            onActionClick = {
                setResult(Activity.RESULT_CANCELED)
                finish()
            },
        ).apply {
            title = if (confirmationPin == null) {
                getString(R.string.onboarding_pin_code_set_title)
            } else {
                getString(R.string.onboarding_pin_code_confirmation_title)
            }
            subtitle = getString(R.string.onboarding_pin_code_subtitle)
            // The this. qualifier assigns the view state's own property from the activity's field
            // of the same name.
            this.keypadViewBinder = this@PinCodeActivity.keypadViewBinder
        }

        viewBinding = setDataBindingContentView<PinCodeBaseBinding>(R.layout.activity_onboarding_pin_code) {
            setVariable(BR.viewModel, viewBinder)
        }

        setSystemBarsStyle(viewBinding.root, true)

        // The entry step gets guestModeHandler's toolbar; the confirmation step gets a plain up
        // button instead.
        if (confirmationPin == null) {
            guestModeHandler.setupToolbar(viewBinding.toolbar, this)
        } else {
            setSupportActionBar(viewBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        
        // Analytics and the back callback are set up only in the entry step.
        if (confirmationPin == null) {
            analyticsManager.setScreenListener(TickSizeAlertUserPriceTapEvent())
            closeDisclaimerHandler.setupBackCallback(this, guestModeHandler, null)
        }
    }

    private fun setPinCode(pinCode: String) {
        val job = lifecycleScope.launch {

            try {
                // The loading flag is lowered on both success and HttpError, before any prompt or
                // alert appears.
                viewBinder.isLoading = true

                dataController.setPinCode(pinCode)

                viewBinder.isLoading = false

                (biometricHelper as BiometricHelperImpl).askLoginPermission(this@PinCodeActivity, pinCode)
                {
                    // This runs in the callback given to askLoginPermission. A reset returns
                    // straight to the caller; otherwise onboarding moves on.
                    if(shouldResetPin) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        nextStep()
                    }
                }
            } catch (e: HttpError) {
                viewBinder.isLoading = false

                val result = showErrorAlert(e, AlertStyle.Retry)
                if (result == AlertResult.ACTION) {
                    // A retry launches a fresh coroutine with the same PIN rather than looping
                    // inside this one.
                    setPinCode(pinCode)
                }
            }
        }
        // Registering the job lets jobIdlingResource see while the save is in flight.
        jobIdlingResource.track(job)
    }

    private fun nextStep() {
        val job = lifecycleScope.launch {
            try {
                // The suspending call must return without HttpError before this step reports
                // RESULT_OK. That result in turn finishes the entry step.
                onboardingCoordinator.navigateNextStep(this@PinCodeActivity, "")

                setResult(Activity.RESULT_OK)
                finish()
            } catch (e: HttpError) {
                val result = showErrorAlert(e, AlertStyle.Retry)
                if (result == AlertResult.ACTION) {
                    nextStep()
                }
            }
        }
        jobIdlingResource.track(job)
    }

    companion object {
        private const val EXTRA_CONFIRMATION_PIN = "CONFIRMATION_PIN"
        private const val EXTRA_RESET_PIN = "RESET_PIN"
        /**
         * The number of digits at which the typed PIN is submitted.
         */
        private const val MAX_PIN_LENGTH = 5

        @JvmField
        val intentFactory = NavigationIntentFactory(14, 0)

        /** The entry step ([pin] null) or the confirmation step of [pin]; [reset] returns the result instead of going on. */
        fun createIntent(context: Context, pin: String?, reset: Boolean): Intent =
            intentFactory.createPinCodeIntent(context, pin, reset)
    }
}
