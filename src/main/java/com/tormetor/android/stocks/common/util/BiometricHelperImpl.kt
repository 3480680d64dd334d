/*
 * Manages biometric unlock of a saved PIN. askLoginPermission enrolls once, saving the PIN and
 * setting ShouldStartBiometricLogin on success. requestPinCode later returns that PIN after a
 * successful prompt, or null. Both build prompts through showBiometricPrompt, whose retry lambda
 * re-enters the calling method. The flags in UserSessionStorage carry state between calls.
 */
package com.tormetor.android.stocks.common.util

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import prefs.UserFlag.BiometricPermissionRequested
import prefs.UserFlag.ShouldStartBiometricLogin
import com.tormetor.android.stocks.user.core.UserSessionStorage
import com.tormetor.android.stocks.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BiometricHelperImpl(
    private val userStore: UserSessionStorage,
    private val context: Context
) : UtilityMarker {

    /**
     * Shared with BiometricAuthCallback, which logs through helper.logger.
     */
    val logger: Logger = LoggerFactory.getLogger(UtilityMarker::class.java.simpleName)

    fun canAuthenticate(context: Context?): Boolean {
        // A null argument falls back to the constructor context, and only BIOMETRIC_SUCCESS counts
        // as usable.
        val appContext = context ?: this.context
        return BiometricManager.from(appContext).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun requestPinCode(context: FragmentActivity, onBiometricPromptFinish: (String?) -> Unit) {
        val pinCode = userStore.loadSavedPin()
        // The prompt appears only when biometrics are usable, a PIN is saved and
        // ShouldStartBiometricLogin is set. That flag is set after a successful first prompt in
        // askLoginPermission.
        if (canAuthenticate(context) && pinCode != null && userStore.getFlag(ShouldStartBiometricLogin)) {
            showBiometricPrompt(
                context,
                context.getString(R.string.biometric_authentication_prompt_title),
                { onBiometricPromptFinish(pinCode) },
                { onBiometricPromptFinish(null) },
                {
                    // Retry repeats every check and reloads the PIN rather than reusing the
                    // earlier one.
                    requestPinCode(context, onBiometricPromptFinish)
                }
            )
        } else {
            // Unmet conditions give null, just like a cancelled prompt, so the caller cannot tell
            // them apart.
            onBiometricPromptFinish(null)
        }
    }

    fun askLoginPermission(
        context: FragmentActivity,
        pinCode: String?,
        onBiometricPromptFinish: (Boolean) -> Unit
    ) {

        if (!canAuthenticate(context)) {
            // We shouldn't do anything, biometric authentication isn't available
            onBiometricPromptFinish.invoke(false)
            return
        }

        // Only an existing PIN is replaced here; with none stored, the PIN is saved only after a
        // successful prompt.
        if (userStore.loadSavedPin() != null) {
            //update the pincode if it is already set
            userStore.savePin(pinCode)
        }

        if (userStore.getFlag(BiometricPermissionRequested)) {
            // We have already asked, so we shouldn't ask again.
            onBiometricPromptFinish.invoke(false)
        } else {
            // Set before prompting, so a cancel leaves it set and this prompt is never shown
            // again; only the retry path clears it.
            userStore.setFlag(BiometricPermissionRequested, true)

            showBiometricPrompt(
                context,
                context.getString(R.string.biometric_authentication_prompt_first_title),
                {
                    userStore.savePin(pinCode)
                    userStore.setFlag(ShouldStartBiometricLogin, true)
                    onBiometricPromptFinish.invoke(true)
                },
                {
                    onBiometricPromptFinish.invoke(false)
                },
                {
                    // Clearing the flag lets the recursive call pass the check above and show the
                    // prompt again.
                    userStore.setFlag(BiometricPermissionRequested, false)
                    askLoginPermission(context, pinCode, onBiometricPromptFinish)
                }
            )
        }
    }

    fun showBiometricPrompt(
        activity: FragmentActivity,
        title: String,
        onSuccess: () -> Unit,
        onCancel: () -> Unit,
        onRetry: () -> Unit
    ) {
        val negativeButtonText = activity.getString(R.string.common_cancel)
        // The builder requires negative button text, and tapping that button reports
        // ERROR_NEGATIVE_BUTTON, which the callback treats as cancel.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(negativeButtonText)
            .build()
        // A fresh prompt each call, with results delivered on the main thread.
        val biometricPrompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            BiometricAuthCallback(onSuccess, this, onCancel, activity, onRetry)
        )
        biometricPrompt.authenticate(promptInfo)
    }

}
