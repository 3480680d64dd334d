/*
 * Routes BiometricPrompt results to caller lambdas. Success calls onSuccess. User or system
 * cancellation calls onCancel. Any other error offers a retry alert whose choice leads to onRetry
 * or onCancel.
 */
package com.tormetor.android.stocks.common.util

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils

internal class BiometricAuthCallback(
    private val onSuccess: () -> Unit,
    private val helper: BiometricHelperImpl,
    private val onCancel: () -> Unit,
    private val activity: FragmentActivity,
    private val onRetry: () -> Unit
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        helper.logger.error("Biometric authentication error")
        val activity = activity
        val onUserCanceled = onCancel
        // The three cancel codes skip the alert. For other errors, a finishing activity gets no
        // alert, so neither onRetry nor onCancel runs.
        when (errorCode) {
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            BiometricPrompt.ERROR_CANCELED -> onUserCanceled()
            else -> if (!activity.isFinishing)
                AlertUtils.showAlert(
                    activity,
                    null,
                    activity.getString(R.string.biometric_authentication_prompt_failed_title),
                    AlertStyle.Retry,
                    {
                        // Only the alert's action result retries, and any other result counts as
                        // cancel.
                        if (it == AlertResult.ACTION) onRetry()
                        else onUserCanceled()
                    }
                )
        }
    }

    /**
     * A single unrecognized attempt is only logged, and no lambda fires here.
     */
    override fun onAuthenticationFailed() {
        helper.logger.error("Biometric authentication failed.")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess()
    }

}
