/*
 * Shows alert dialogs from a FragmentActivity and passes the value each dialog reports to a
 * callback or a coroutine. The callback forms first register a fragment result listener for
 * "ALERT_DIALOG_REQUEST" on the activity's fragment manager, then show an AlertDialogFragment.
 * setDialogResult is the sending side and packs a value under "DIALOG_BUNDLE_KEY". The async forms
 * wrap this in a Deferred, or suspend until the dialog returns an AlertResult.
 */
package com.tormetor.android.stocks.common.app.alert

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.common.BoxedString
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

object AlertUtils : CoroutineScope {

    /**
     * Runs every coroutine started by this object on the main thread, where fragment transactions
     * and dialog display must happen.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    @JvmStatic
    fun showAlertDialog(
        fragmentActivity: FragmentActivity,
        @StringRes message: Int?,
        @StringRes buttonText: Int?,
        style: AlertStyle,
        dialogResultListener: (Any?) -> Unit
    ) {
        // The fragment manager keeps one listener per request key, so each call replaces the
        // callback of any earlier alert still showing. The listener is tied to the activity's
        // lifecycle and is removed when the activity is destroyed.
        fragmentActivity.supportFragmentManager.setFragmentResultListener(
            "ALERT_DIALOG_REQUEST",
            fragmentActivity
        ) { _, bundle -> dialogResultListener(bundle.get("DIALOG_BUNDLE_KEY")) }

        val alertDialog = AlertDialogFragment.newInstance(
            AlertDialogContent(
                style,
                message?.let(BoxedString::Simple),
                buttonText?.let(BoxedString::Simple)
            )
        )
        alertDialog.show(fragmentActivity.supportFragmentManager, "AlertDialogFragment")
    }

    @JvmStatic
    fun showAlert(
        fragmentActivity: FragmentActivity,
        title: String?,
        message: String?,
        style: AlertStyle = AlertStyle.Simple(),
        dialogResultListener: (Any?) -> Unit
    ) {
        fragmentActivity.supportFragmentManager.setFragmentResultListener(
            "ALERT_DIALOG_REQUEST",
            fragmentActivity
        ) { _, bundle -> dialogResultListener(bundle.get("DIALOG_BUNDLE_KEY")) }

        val alertDialog =
            AlertDialogFragment.newInstance(
                AlertDialogContent(
                    style,
                    title?.let(BoxedString::Plain),
                    message?.let(BoxedString::Plain)
                )
            )

        // Only the show waits until the activity is resumed, which avoids a fragment transaction
        // after its state is saved. The listener above is already registered.
        fragmentActivity.lifecycleScope.launchWhenResumed {
            alertDialog.show(fragmentActivity.supportFragmentManager, "AlertDialogFragment")
        }
    }

    /**
     * The Deferred starts at once on the main thread. Any reported value that is not an
     * AlertResult, including null, becomes CANCEL. The isActive check stops a second report from
     * resuming the continuation twice, which would throw.
     */
    fun showAlertAsync(
        fragmentActivity: FragmentActivity,
        title: String? = null,
        message: String? = null,
        style: AlertStyle = AlertStyle.Simple()
    ): Deferred<AlertResult> =
        async {
            // Completes with the first result the dialog reports back (a button's, then CANCEL
            // from its dismissal)
            suspendCancellableCoroutine { continuation ->
                showAlert(fragmentActivity, title, message, style) { result ->
                    if (continuation.isActive) continuation.resume(result as? AlertResult ?: AlertResult.CANCEL)
                }
            }
        }

    /**
     * @param[title] The title of the alert, may be `null`.
     * @param[message] The message to be displayed, may be `null`.
     */
    suspend fun showAlertAsync(
        activity: FragmentActivity,
        alertStyle: AlertStyle,
        title: String?,
        message: String?
    ): AlertResult {
        val dialog = AlertDialogContent(
            style = alertStyle,
            text = title?.let { BoxedString.Plain(it) },
            message = message?.let { BoxedString.Plain(it) }
        )

        return AlertDialogFragment.showAlertWithResult(
            activity = activity,
            dialogContent = dialog
        )
    }
}

/**
 * Reaches the listeners registered above only when requestKey is "ALERT_DIALOG_REQUEST". The
 * result must be a type that bundleOf accepts; otherwise bundleOf throws IllegalArgumentException.
 */
fun setDialogResult(fragment: Fragment, requestKey: String, result: Any) {
    val bundle = bundleOf("DIALOG_BUNDLE_KEY" to result)

    fragment.setFragmentResult(requestKey, bundle)
}
