/*
 * A PIN entry screen that checks a five-digit code with the server and offers biometrics or an
 * emailed reset instead. Each onStart refreshes the user and picks one path: a blocked PIN goes to
 * the reset confirmation, a required reset opens the reset-entry screen for a result, and anything
 * else goes to the biometric prompt. Typed or biometric digits collect in PinViewState, and the
 * fifth digit starts validation. Success finishes with RESULT_OK. A wrong PIN clears the field,
 * and one error code also blocks the user locally. Several coroutines share isLoading, and retries
 * start fresh coroutines rather than looping.
 */
package com.tormetor.android.stocks.features.all.pin

import session.isPinBlocked
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.common.domain.model.user.PinStatus
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.interceptor.PinInterceptor
import com.tormetor.android.stocks.common.pin.PinCodeDataController
import com.tormetor.android.stocks.common.pin.PinEntryCallback
import com.tormetor.android.stocks.common.util.BiometricHelperImpl
import com.tormetor.android.stocks.common.util.UtilityMarker
import com.tormetor.android.stocks.features.all.common.pin.PinCodeLifecycleListener
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.numberpad.KeypadState
import app.binding.PinKeypadBinding
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import session.shouldResetPin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import com.tormetor.android.stocks.common.app.hideFocusedSoftKeyboard
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AskPinActivity : HiltInjectingActivity(2) {

    @Inject lateinit var dataController: PinCodeDataController
    @Inject lateinit var userSession: UserSession
    @Inject lateinit var userSessionStorage: UserSessionStorage
    /**
     * The methods below cast this to BiometricHelperImpl, so the bound instance must be that
     * class; pinCodeLifeCycle is likewise cast to PinCodeLifecycleListener.
     */
    @Inject lateinit var biometricHelper: UtilityMarker
    @Inject lateinit var pinCodeLifeCycle: PinEntryCallback
    @Inject lateinit var appNavigator: AppNavigator

    private lateinit var viewBinder: PinViewState
    private lateinit var viewBinding: PinKeypadBinding
    private lateinit var keypadViewBinder: KeypadState

    /**
     * Read lazily from the launching intent, defaulting to false. It decides whether back closes
     * only this screen and whether the toolbar shows an up arrow.
     */
    private val dismissible by lazy { intent.getBooleanExtra("ARG_DISMISSIBLE", false) }

    /**
     * Registered while the activity is constructed, before it starts, as the Activity Result API
     * requires. The returned result is ignored, and any return from the reset-entry screen leads
     * to the biometric prompt.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        checkBiometricAuth()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keypad's two buttons delete a digit and start biometrics; every other key is a digit.
        keypadViewBinder = KeypadState(::onDeleteClick, ::checkBiometricAuth, ::onDigitInput).apply {
            // The fingerprint icon appears only when the stored preference is true; otherwise the
            // drawable is null.
            keypadBiometricsDrawable = if (userSessionStorage.sharedPreferences
                    .getBoolean("USES_BIOMETRICS_KEY", false)) {
                ContextCompat.getDrawable(this@AskPinActivity, R.drawable.ic_fingerprint)
            } else {
                null
            }
        }

        viewBinder = PinViewState(onResetClick = ::onResetPinClick).apply {
            title = getString(R.string.pin_code_validate_title)
            this.keypadViewBinder = this@AskPinActivity.keypadViewBinder
            isDismissible = dismissible
        }

        // The layout gets viewBinder as BR.viewModel, so later assignments to its fields such as
        // pin, isLoading or forgotPinVisible are what update the screen.
        viewBinding = setDataBindingContentView<PinKeypadBinding>(this, R.layout.activity_ask_pin) {
            setVariable(BR.viewModel, viewBinder)
        }
        setSystemBarsStyle(this, viewBinding.root, true)

        if (dismissible) {
            setSupportActionBar(viewBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        hideFocusedSoftKeyboard(this)
    }

    override fun onStart() {
        super.onStart()
        // Set before the coroutine starts, so the spinner covers the whole updateUser call.
        // onStart runs on every return to the foreground, so the status check repeats each time.
        viewBinder.isLoading = true
        lifecycleScope.launch { checkPinResetStatus() }
    }

    // Releases whatever is waiting on the PIN prompt before leaving
    override fun onBackPressed() = if (dismissible) {
        PinInterceptor.pinDismissed = true
        PinInterceptor.pinLatch.countDown()
        finish()
    } else {
        finishAffinity()
    }

    /**
     * Typing hides the forgot-PIN link again after a wrong attempt.
     */
    private fun onDigitInput(digit: String) {
        viewBinder.forgotPinVisible = false
        viewBinder.pin += digit
        if (viewBinder.pin.length == PIN_LENGTH) {
            // The PIN is copied to a local first, so the coroutine sends exactly the five digits
            // that completed the entry, for example "12345".
            val pinCode = viewBinder.pin
            lifecycleScope.launch { validatePinCode(pinCode) }
        }
    }

    private fun onDeleteClick() {
        // On an empty field dropLast(1) returns "", so delete does nothing.
        viewBinder.pin = viewBinder.pin.dropLast(1)
    }

    /**
     * A null PIN from the biometric prompt leaves the field as it is. A non-null PIN fills the
     * field and is validated just like typed digits.
     */
    private fun checkBiometricAuth() {
        (biometricHelper as BiometricHelperImpl).requestPinCode(this) { pinCode ->
            if (pinCode != null) {
                viewBinder.pin = pinCode
                lifecycleScope.launch { validatePinCode(pinCode) }
            }
        }
    }

    private fun onResetPinClick() = launchResetPin()

    /**
     * Shared by the reset button, a blocked status and the reset-required error code. Only the
     * confirm action sends the reset email; any other result just closes the dialog.
     */
    private fun launchResetPin() {
        lifecycleScope.launch {
            val confirmResetPin = AlertUtils.showAlertAsync(
                activity = this@AskPinActivity,
                alertStyle = AlertStyle.Confirmation(R.string.pin_code_reset_dialog_confirm_button),
                title = getString(R.string.pin_code_reset_dialog_title),
                message = getString(R.string.pin_code_reset_dialog_message)
            )
            if (confirmResetPin == AlertResult.ACTION) {
                this@AskPinActivity.lifecycleScope.launch { sendResetPinEmail() }
            }
        }
    }

    private suspend fun checkPinResetStatus() {
        // When the user picks retry, a new attempt is launched and the finally block leaves
        // isLoading true, so the spinner stays up until that attempt clears it.
        var retrying = false
        try {
            userSession.updateUser()
            when {
                // The blocked check comes first, so a user who is both blocked and due for a reset
                // gets the email confirmation, not the reset-entry screen.
                userSession.isPinBlocked -> launchResetPin()
                userSession.shouldResetPin() ->
                    launcher.launch(appNavigator.getResetPinEntryInitIntent())
                else -> checkBiometricAuth()
            }
        } catch (e: HttpError) {
            val retry = showErrorAlert(e, AlertStyle.Retry)
            when (retry) {
                AlertResult.ACTION -> {
                    retrying = true
                    viewBinder.isLoading = true
                    lifecycleScope.launch { checkPinResetStatus() }
                }
                // Cancel goes through onBackPressed, so it either dismisses this screen or closes
                // the whole task, depending on dismissible.
                AlertResult.CANCEL -> onBackPressed()
                else -> Unit
            }
        } finally {
            if (!retrying) viewBinder.isLoading = false
        }
    }

    private suspend fun validatePinCode(pinCode: String) {
        try {
            viewBinder.isLoading = true
            // Returns normally only when the PIN is accepted. Any HttpError goes to the catch
            // block below.
            dataController.validatePinCode(pinCode)
            viewBinder.isLoading = false
            (biometricHelper as BiometricHelperImpl).askLoginPermission(this, pinCode) {
                (pinCodeLifeCycle as PinCodeLifecycleListener).forceInApp()
                setResult(RESULT_OK)
                finish()
            }
        } catch (e: HttpError) {
            viewBinder.isLoading = false
            // A 401 means a wrong PIN. Any other status offers a retry with the same PIN.
            if (e.statusCode != HTTP_RESPONSE_CODE_INCORRECT_PIN) {
                val retry = showErrorAlert(e, AlertStyle.Retry)
                if (retry == AlertResult.ACTION) {
                    lifecycleScope.launch { validatePinCode(pinCode) }
                }
            } else {
                viewBinder.pin = ""
                viewBinder.forgotPinVisible = true
                viewBinding.pinView.shakeAndVibrate()
                // This error code arrives with a 401. The cached user is copied with a BLOCKED
                // status, so the next status check sees isPinBlocked. With no cached user the
                // update is skipped, but the reset is still offered.
                if (e.errorCode == REQUIRED_PIN_RESET_ERROR_CODE) {
                    userSession.userResponse.value?.let { user ->
                        userSession.setUser(user.copy(pinStatus = PinStatus.BLOCKED))
                    }
                    launchResetPin()
                }
            }
        }
    }

    private suspend fun sendResetPinEmail() {
        try {
            viewBinder.isLoading = true
            dataController.requestPinReset()
            // The confirmation alert runs in its own coroutine, so isLoading is cleared at once
            // instead of waiting for the user to dismiss the dialog.
            lifecycleScope.launch {
                AlertUtils.showAlertAsync(
                    activity = this@AskPinActivity,
                    alertStyle = AlertStyle.Simple(R.string.common_ok),
                    title = getString(R.string.pin_code_reset_confirmation_title),
                    message = getString(R.string.pin_code_reset_confirmation_message)
                )
            }
            viewBinder.isLoading = false
        } catch (e: HttpError) {
            viewBinder.isLoading = false
            val retry = showErrorAlert(e, AlertStyle.Retry)
            if (retry == AlertResult.ACTION) {
                lifecycleScope.launch { sendResetPinEmail() }
            }
        }
    }

    companion object {
        /** The PIN must be reset before the user gets in; the caller starts the reset. */
        const val RESULT_RESET_FLOW = RESULT_FIRST_USER
        private const val DEFAULT_CODE = 0
        /**
         * Validation starts when the entered PIN reaches exactly this length.
         */
        private const val PIN_LENGTH = 5
        private const val HTTP_RESPONSE_CODE_INCORRECT_PIN = 401
        private const val REQUIRED_PIN_RESET_ERROR_CODE = "STOCKS_050"
    }
}
