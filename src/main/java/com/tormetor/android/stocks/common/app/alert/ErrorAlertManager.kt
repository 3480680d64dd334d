/*
 * Shows alerts for user-presentable errors and merges repeats, so one dialog per error key is open
 * at a time. Each call derives a key. If an alert with that key is pending, the call awaits the
 * same Deferred. Otherwise it starts a dialog through AlertUtils, stores it with the presenter in
 * pendingAlerts and removes it when the wait ends. Network errors in airplane mode get a
 * confirmation that opens system settings, and cancelAlerts cancels one presenter's pending
 * alerts.
 */
package com.tormetor.android.stocks.common.app.alert

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.network.restful.error.GenericError
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import app.intents.IntentUtils
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ErrorAlertManager(private val jobIdlingResource: JobIdlingResource) : CoroutineScope {
    /**
     * Holds one entry per key, present from the start of a dialog until the first caller's wait
     * ends.
     */
    private val pendingAlerts = mutableMapOf<String, PendingAlert>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    fun cancelAlerts(presenter: Any) {
        // Matches presenters by identity, not equality, and copies the matches into a new list
        // before cancelling.
        pendingAlerts.values.filterTo(mutableListOf()) { it.presenter === presenter }
            .forEach {
                try {
                    // Every caller awaiting this Deferred then gets a CancellationException. A
                    // failure is logged so the remaining alerts are still cancelled.
                    it.result.cancel()
                } catch (t: Throwable) {
                    LOG.error("Ignoring exception when clearing alerts:\n", t)
                }
            }
    }

    suspend fun showAlert(
        presenter: Any,
        activity: FragmentActivity,
        title: String?,
        error: UserPresentableException,
        style: AlertStyle
    ): AlertResult? {

        val shouldAskToOpenSettings =
            (error is HttpError && error.isNetworkError) && isInAirplaneMode(activity)

        val showGoToSettingsOption =
            shouldAskToOpenSettings && isAirplaneSettingsAvailable(activity)

        // Example: two network errors share "NETWORK_ERROR_CODE" and show one dialog, and two HTTP
        // errors with the same code also merge. Any other error gets a fresh UUID and never
        // matches a pending alert.
        val key =
            when {
                error is HttpError && error.isNetworkError -> "NETWORK_ERROR_CODE"
                error is HttpError -> error.errorCode
                else -> UUID.randomUUID().toString()
            }

        // Returns the pending dialog's result from the whole function and ignores this call's
        // title and style.
        pendingAlerts[key]?.let { pendingAlert ->
            return jobIdlingResource.runUntracked { pendingAlert.result.await() }
        }

        // The airplane case overrides the caller's style. It uses a confirmation with the settings
        // button when a settings screen resolves, and a plain alert otherwise.
        val adjustedStyle = when {
            shouldAskToOpenSettings -> {
                if (showGoToSettingsOption)
                    AlertStyle.Confirmation(R.string.http_error_airplane_mode_go_to_settings)
                else
                    AlertStyle.Simple()
            }

            key == "BOS_220" -> AlertStyle.Simple()
            else -> style
        }

        val fang =
            try {
                // This key returns CANCEL without showing anything or touching pendingAlerts.
                if (key == "SILENT_ERROR")
                    return AlertResult.CANCEL

                AlertUtils.showAlertAsync(
                    activity,
                    title ?: getErrorTitle(activity, error),
                    getErrorMessage(activity, error),
                    adjustedStyle
                )
            } catch (e: ClassCastException) {
                LOG.error("Context does not support fragments")
                return AlertResult.CANCEL
            } catch (t: Throwable) {
                // Cancellation is rethrown so the caller's cancellation propagates instead of
                // becoming a CANCEL result.
                if (t is CancellationException)
                    throw t

                LOG.error("Couldn't display alert for {}:\n", error, t)
                return AlertResult.CANCEL
            }

        // With the settings option, a wrapper waits for the dialog. Unless the dialog was
        // cancelled, it opens airplane mode settings, or wireless settings as a fallback. It then
        // passes the dialog's result through unchanged.
        val webView =
            when {
                showGoToSettingsOption ->
                    async {
                        val result = fang.await()
                        // Opens the system settings unless the alert was cancelled
                        if (result != AlertResult.CANCEL) {
                            val action =
                                if (IntentUtils.canResolveAction(activity, Settings.ACTION_AIRPLANE_MODE_SETTINGS))
                                    Settings.ACTION_AIRPLANE_MODE_SETTINGS
                                else
                                    Settings.ACTION_WIRELESS_SETTINGS
                            activity.startActivity(Intent(action))
                        }
                        result
                    }
                else -> fang
            }

        // Stored before awaiting so that a concurrent call with the same key finds it at the
        // duplicate check.
        pendingAlerts[key] = PendingAlert(presenter, webView)
        try {
            return jobIdlingResource.runUntracked { webView.await() }
        } finally {
            // Runs on return, failure or cancellation, so the next error with this key opens a new
            // dialog. Other callers keep their own reference to the Deferred.
            pendingAlerts.remove(key)
        }
    }

    companion object {
        private val LOG = org.slf4j.LoggerFactory.getLogger(ErrorAlertManager::class.java.simpleName)

        /**
         * An unset setting reads as 0, which counts as off.
         */
        private fun isInAirplaneMode(context: Context): Boolean {
            val airplaneModeEnabled =
                Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)

            return airplaneModeEnabled != 0
        }

        private fun isAirplaneSettingsAvailable(context: Context): Boolean =
            IntentUtils.canResolveAction(context, Settings.ACTION_AIRPLANE_MODE_SETTINGS) ||
                    IntentUtils.canResolveAction(context, Settings.ACTION_WIRELESS_SETTINGS)

        /**
         * Compares the error message exactly against specific localized strings. A title supplied
         * by the caller takes precedence over this one.
         */
        private fun getErrorTitle(context: Context, error: UserPresentableException): String? =
            when {
                (error.message == context.getString(R.string.maintenance_mode_info)) -> context.getString(
                    R.string.maintenance_mode_title
                )
                (error.message == context.getString(R.string.onboarding_email_already_registered_error_message)) -> context.getString(
                    R.string.onboarding_email_already_registered_error_title
                )
                (error.message == context.getString(R.string.onboarding_outdated_app_error_message)) -> context.getString(
                    R.string.onboarding_outdated_app_error_title
                )
                (error is HttpError && error.isNetworkError) -> context.getString(R.string.http_error_generic_title)
                else -> null
            }

        /**
         * Example: a GenericError with an empty message gets generic_failure_reason, and a network
         * HttpError outside airplane mode gets http_error_generic_message. Any non-network error
         * with a message shows that message.
         */
        private fun getErrorMessage(context: Context, error: UserPresentableException) =
            if (error is HttpError && error.isNetworkError && isInAirplaneMode(context)) {
                context.getString(R.string.http_error_airplane_mode_message)
            } else if (error !is HttpError || !error.isNetworkError) {
                if (error.message.isNullOrEmpty()) {
                    if (error is GenericError)
                        context.getString(R.string.generic_failure_reason)
                    else
                        context.getString(R.string.http_error_message_unknown_error)
                } else {
                    error.message
                }
            } else {
                context.getString(R.string.http_error_generic_message)
            }
    }
}
