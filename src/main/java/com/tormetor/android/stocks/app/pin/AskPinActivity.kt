/*
 * Gates the app behind a five-digit pin. On every start it refreshes the user and picks one of
 * three paths: a reset dialog if the pin is blocked, the reset screen if a reset is needed, or a
 * biometric prompt. Keypad digits build the pin in the view binder, and a full pin is sent to the
 * data controller for checking. Most server work runs in manageCoroutine blocks. Each block shows
 * and hides the shared loading flag, and on errors other than 401 it offers an alert that reruns
 * the same request.
 */
package com.tormetor.android.stocks.app.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import askpin.ViewBinder
import biometric.BiometricHelper
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.pincode.PinCodeInformationActivity
import com.tormetor.android.stocks.domain.model.user.PinStatus
import databinding.AskPinBinding
import deeplink.Deeplink
import dialogs.AlertDialogs
import javax.inject.Inject
import keypad.KeypadViewBinder
import kotlinx.coroutines.launch
import pincode.DataController
import pincode.PinCodeLifecycleListener
import com.tormetor.android.stocks.user.core.UserSession
import session.UserSessionFlags
import com.tormetor.android.stocks.user.core.UserSessionStorage
import session.isPinBlocked
import session.shouldResetPin
import ui.setDataBindingContentView
import ui.setSystemBarsStyle

class AskPinActivity : StocksActivity() {

    // region Lifecycle
    @Inject
    lateinit var dataController: DataController

    @Inject
    lateinit var pinCodeLifeCycle: PinCodeLifecycleListener

    @Inject
    lateinit var userSession: UserSession

    private lateinit var keypadViewBinder: KeypadViewBinder

    private lateinit var viewBinder: ViewBinder

    private lateinit var viewBinding: AskPinBinding

    @Inject
    lateinit var biometricHelper: BiometricHelper

    @Inject
    lateinit var userSessionStorage: UserSessionStorage

    /**
     * Read lazily from the intent extra and defaulting to false. When false, back and cancel close
     * the whole task instead of just this screen, and no toolbar is set up.
     */
    private val dismissible by lazy { intent.getBooleanExtra(ARG_DISMISSIBLE, false) }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. A successful reset counts as a passed pin check, and any other
     * result closes the task.
     */
    private val resetPinLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            pinCodeLifeCycle.forceInApp()
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        keypadViewBinder = KeypadViewBinder(
            this::onDigitInput,
            this::onDeleteClick,
            this::checkBiometricAuth
        ).apply {
            // The fingerprint icon only appears when biometrics were enabled for the session;
            // otherwise the drawable is null.
            keypadBiometricsDrawable = if (userSessionStorage[UserSessionFlags.Keys.BIOMETRICS_ENABLED])
                ContextCompat.getDrawable(this@AskPinActivity, R.drawable.ic_fingerprint)
            else null
        }

        viewBinder =
            ViewBinder(
                this::onResetPinClick
            ).apply {
                title = getString(R.string.pin_code_validate_title)
                keypadViewBinder = this@AskPinActivity.keypadViewBinder
                dismissible = this@AskPinActivity.dismissible
            }

        viewBinding = setDataBindingContentView(R.layout.activity_ask_pin) {
            setViewBinder(this@AskPinActivity.viewBinder)
        }

        // Applied after the content view is set because it needs the inflated root view.
        setSystemBarsStyle(viewBinding.root)

        if (dismissible) {
            setSupportActionBar(viewBinding.toolbar)
            supportActionBar?.o(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart rather than onCreate, so the user's pin status is re-fetched each time
        // the screen becomes visible again, including after returning from the reset screen.
        checkPinResetStatus()
    }

    override fun onBackPressed() {
        if (dismissible) {
            // A dismissible check notifies Deeplink that verification was abandoned before closing
            // only this screen.
            Deeplink.dismissPinVerification()
            finish()
        } else {
            finishAffinity()
        }
    }
    // endregion

    // region Requests

    private fun validatePinCode(pin: String) {
        manageCoroutine {
            try {
                viewBinder.loading = true
                dataController.validatePinCode(pin)
                viewBinder.loading = false

                // The pin is handed on so the biometric helper can offer to store it. The screen
                // is closed only inside its callback.
                biometricHelper.askLoginPermission(this@AskPinActivity, pin) {
                    pinCodeLifeCycle.forceInApp()
                    finish()
                }
            } catch (e: HttpError) {
                viewBinder.loading = false
                if (e.statusCode == 401) {
                    // A 401 means a wrong pin. The entry is cleared, the forgot-pin link is shown,
                    // and the field shakes so the user can try again.
                    viewBinder.pin = ""
                    viewBinder.forgotPinVisible = true
                    viewBinding.pinView.shake()
                    // The server reports the pin as blocked
                    if (e.errorCode == "STOCKS_050") {
                        // The locally cached user is marked BLOCKED so that later isPinBlocked
                        // checks agree with the server without another fetch.
                        userSession.user?.let { userSession.updateUser(it.copy(pinStatus = PinStatus.BLOCKED)) }
                        onResetPinClick()
                    }
                } else {
                    // A retry calls validatePinCode again with the same pin, which starts a new
                    // coroutine.
                    if (showErrorAlert(e, AlertStyle.Retry) == AlertAction.ACTION) {
                        validatePinCode(pin)
                    }
                }
            }
        }
    }

    private fun checkPinResetStatus() {
        // Set before the coroutine starts, so the spinner shows at once.
        viewBinder.loading = true

        manageCoroutine {
            var retrying = false
            try {
                userSession.updateUser()
                when {
                    isPinBlocked(userSession) -> onResetPinClick()
                    shouldResetPin(userSession) -> launchResetPinScreen()
                    else -> checkBiometricAuth()
                }
            } catch (e: HttpError) {
                val action = showErrorAlert(e, AlertStyle.Retry)
                when (action) {
                    AlertAction.ACTION -> {
                        // The recursive call has already set loading to true again. The flag stops
                        // the finally block from hiding the spinner for that new attempt.
                        retrying = true
                        checkPinResetStatus()
                    }
                    // Cancel is treated like back: a dismissible screen closes, otherwise the task
                    // closes.
                    AlertAction.CANCEL -> onBackPressed()
                    else -> Unit
                }
            } finally {
                if (!retrying) viewBinder.loading = false
            }
        }
    }

    private fun launchResetPinScreen() {
        resetPinLauncher.launch(PinCodeInformationActivity.newIntent(this, true))
    }

    // endregion

    // region Listeners
    @Suppress("MemberVisibilityCanBePrivate")
    fun onDigitInput(value: String) {
        viewBinder.forgotPinVisible = false
        viewBinder.pin += value
        // Validate once the full pin has been entered
        if (viewBinder.pin.length == 5) {
            validatePinCode(viewBinder.pin)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun onDeleteClick() {
        with(viewBinder) {
            // On an empty pin, dropLast(1) leaves it empty.
            pin = pin.dropLast(1)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun onResetPinClick() {
        launch {
            val message = getString(R.string.pin_code_reset_dialog_message)
            val style = AlertStyle.Confirmation(R.string.pin_code_reset_dialog_confirm_button)
            val title = getString(R.string.pin_code_reset_dialog_title)
            val alertAction = AlertDialogs.showAlertAsync(this@AskPinActivity, title, message, style).await()
            // The reset email is sent only on the confirm button; any other dismissal leaves the
            // pin entry as it was.
            if (alertAction == AlertAction.ACTION) {
                sendResetPinEmail()
            }
        }
    }

    private fun sendResetPinEmail() {
        manageCoroutine {
            viewBinder.loading = true
            try {
                dataController.resetPinCode()
                // The confirmation dialog is started in its own launch block, so loading is
                // switched off without waiting for the dialog to be dismissed.
                showResetConfirmationPinDialog()
                viewBinder.loading = false
            } catch (e: HttpError) {
                viewBinder.loading = false
                if (showErrorAlert(e, AlertStyle.Retry) == AlertAction.ACTION) {
                    sendResetPinEmail()
                }
            }
        }
    }

    private suspend fun showResetConfirmationPinDialog() {
        launch {
            val message = getString(R.string.pin_code_reset_confirmation_message)
            val style = AlertStyle.Simple(R.string.common_ok)
            val title = getString(R.string.pin_code_reset_confirmation_title)
            AlertDialogs.showAlertAsync(this@AskPinActivity, title, message, style).await()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun checkBiometricAuth() {
        biometricHelper.requestPinCode(this) {
            // A null result, such as no stored pin or a cancelled prompt, does nothing. A returned
            // pin is shown in the field and checked the same way as typed input.
            it?.let {
                viewBinder.pin = it
                validatePinCode(it)
            }
        }
    }

    // endregion

    companion object {
        private const val ARG_DISMISSIBLE = "ARG_DISMISSIBLE"

        /**
         * No extra is put here, so the screen reads dismissible as false.
         */
        fun newIntent(context: Context): Intent = Intent(context, AskPinActivity::class.java)
        fun newIntent(context: Context, dismissible: Boolean? = false): Intent =
            Intent(context, AskPinActivity::class.java).apply {
                // A null argument is passed through as the extra's value.
                putExtra(ARG_DISMISSIBLE, dismissible)
            }
    }
}
