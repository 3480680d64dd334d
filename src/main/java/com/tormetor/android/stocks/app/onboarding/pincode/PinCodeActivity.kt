/*
 * Lets the user choose a five-digit PIN during onboarding by running this activity twice. The
 * first instance has no confirmation PIN, collects digits and launches a second instance carrying
 * them. The second instance checks a fresh entry against that PIN. On a match it saves the PIN,
 * offers biometric login, then either finishes with RESULT_OK when resetting or advances
 * onboarding. The confirming instance's RESULT_OK also closes the first instance, and network
 * errors show a retry alert that reruns the failed step.
 */
package com.tormetor.android.stocks.app.onboarding.pincode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import databinding.ActivityOnboardingPinCodeBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import androidx.activity.result.contract.ActivityResultContracts
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboarding.OnboardingScreen
import keypad.KeypadViewBinder
import com.tormetor.android.stocks.common.pin.PinCodeDataController
import pin.PinCodeLifecycleListener
import viewbinders.PinCodeViewBinder
import biometric.BiometricHelper
import com.tormetor.android.stocks.user.core.UserSessionStorage
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import androidx.activity.result.ActivityResult
import javax.inject.Inject

@OnboardingScreen
class PinCodeActivity : StocksActivity() {

    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var biometricHelper: BiometricHelper
    @Inject lateinit var dataController: PinCodeDataController
    @Inject lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject lateinit var pincodeLifeCycle: PinCodeLifecycleListener
    @Inject lateinit var userStorage: UserSessionStorage

    /**
     * The extras are read lazily so the intent is only touched after creation; a null
     * confirmationPin marks the first, setting pass.
     */
    private val confirmationPinLazy = lazy { intent.getStringExtra(CONFIRMATION_PIN) }
    private val shouldResetPinLazy = lazy { intent.getBooleanExtra(RESET_PIN, false) }
    private val confirmationPin by confirmationPinLazy
    internal val shouldResetPIN by shouldResetPinLazy

    private lateinit var viewBinding: ActivityOnboardingPinCodeBinding
    private lateinit var viewBinder: PinCodeViewBinder
    private lateinit var keypadViewBinder: KeypadViewBinder

    /**
     * RESULT_OK from the confirming instance is passed up and closes this screen too, and a cancel
     * clears the digits so the user starts over; other result codes are ignored.
     */
    private fun onConfirmPinResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            Activity.RESULT_CANCELED -> {
                viewBinder.pin = ""
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val pinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onConfirmPinResult(result)
    }

    override fun finish() {
        super.finish()
        // This reverses the slide used on entry in onCreate.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        keypadViewBinder =
            KeypadViewBinder(onDigitPickListener = this::onDigitInput, onDeleteClickListener = this::onDeleteClick)
        viewBinder = PinCodeViewBinder(onBackBtnClickListener = this::onResetClick).apply {
            title = if (confirmationPin == null) {
                getString(R.string.onboarding_pin_code_set_title)
            } else {
                getString(R.string.onboarding_pin_code_confirmation_title)
            }
            subtitle = getString(R.string.onboarding_pin_code_subtitle)
            keypadViewBinder = this@PinCodeActivity.keypadViewBinder
        }
        // viewBinder is assigned to the binding right away, so it must be built before the layout
        // is inflated.
        viewBinding = setDataBindingContentView(R.layout.activity_onboarding_pin_code) {
            viewBinder = this@PinCodeActivity.viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only the setting pass reports the view, so the confirmation screen is not counted as a
        // second view.
        if (confirmationPin == null) {
            analyticsManager.sendEvent(AnalyticsEvents.PinCodeSetScreenViewed())
        }
    }

    internal fun onDigitInput(pickedDigit: String) {
        // Typing again hides a previous mismatch error. Example: with "1234" entered, picking "5"
        // gives length 5 and submits "12345".
        viewBinder.showError = false
        viewBinder.pin += pickedDigit
        // The PIN is complete once five digits have been entered
        if (viewBinder.pin.length == 5) {
            onPinCodeEntered(viewBinder.pin)
        }
    }

    /**
     * RESULT_OK and finish happen only after navigation succeeds. Choosing retry on an HttpError
     * calls nextStep again, which starts a new coroutine.
     */
    internal fun nextStep() {
        this.manageCoroutine {
            try {
                onboardingCoordinator.navigateNextStep(this@PinCodeActivity)
                setResult(Activity.RESULT_OK)
                finish()
            } catch (error: HttpError) {
                val action = showErrorAlert(error, AlertStyle.Retry)
                if (action == AlertAction.ACTION) {
                    nextStep()
                }
            }
        }
    }

    internal fun onDeleteClick() {
        // On an empty entry dropLast leaves the PIN empty.
        viewBinder.pin = viewBinder.pin.dropLast(1)
    }

    private fun onPinCodeEntered(pinCode: String) {
        // The reset flag is forwarded so the confirming instance knows how to finish. A mismatch
        // clears the entry and keeps the same confirmationPin, so the next try is compared against
        // the original PIN.
        if (confirmationPin == null) {
            pinLauncher.launch(newIntent(this, pinCode, shouldResetPIN), null)
        } else {
            if (pinCode == confirmationPin) {
                setPinCode(pinCode)
            } else {
                viewBinder.showError = true
                viewBinder.pin = ""
                viewBinding.constraintContainer.shake()
            }
        }
    }

    internal fun onResetClick() {
        // When this is the confirming instance, the first instance receives this cancel and clears
        // its digits.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun setPinCode(pinCode: String) {
        this.manageCoroutine {
            try {
                // The loading flag is reset on both the success path and the error path, so the
                // spinner does not stay on after a failure.
                viewBinder.loading = true
                dataController.setPinCode(pinCode)
                viewBinder.loading = false
                // The callback decides how the flow ends. A reset ends with RESULT_OK, which the
                // first instance passes on. Otherwise onboarding continues through nextStep.
                biometricHelper.askLoginPermission(this@PinCodeActivity, pinCode) {
                    if (shouldResetPIN) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        nextStep()
                    }
                }
            } catch (error: HttpError) {
                viewBinder.loading = false
                val action = showErrorAlert(error, AlertStyle.Retry)
                if (action == AlertAction.ACTION) {
                    setPinCode(pinCode)
                }
            }
        }
    }

    companion object {

        private const val RESET_PIN = "RESET_PIN"
        private const val CONFIRMATION_PIN = "CONFIRMATION_PIN"

        /**
         * CONFIRMATION_PIN is added only when it is non-null, and its absence is what makes an
         * instance the setting pass.
         */
        fun newIntent(
            context: Context,
            confirmationPIN: String? = null,
            resetPIN: Boolean
        ): Intent {
            return Intent(context, PinCodeActivity::class.java).apply {
                putExtra(RESET_PIN, resetPIN)
                if (confirmationPIN != null) {
                    putExtra(CONFIRMATION_PIN, confirmationPIN)
                }
            }
        }
    }
}
