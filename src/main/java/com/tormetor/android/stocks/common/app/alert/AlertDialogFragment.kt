/*
 * Builds a platform AlertDialog from an AlertDialogContent stored in the fragment arguments and
 * turns button presses, cancellation and dismissal into an AlertResult reported under
 * "ALERT_DIALOG_REQUEST". newInstance packs the content into the arguments, and onCreateDialog
 * reads it back and maps the AlertStyle to buttons wired to AlertDialogClickListener.
 * showAlertWithResult waits for the activity to be resumed and shows the fragment. It then
 * suspends until an AlertResultListener registered on the activity's fragment manager resumes it.
 * The argument key and the request key strings must match across newInstance, onCreateDialog, the
 * listeners and showAlertWithResult.
 */
package com.tormetor.android.stocks.common.app.alert

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import com.tormetor.android.stocks.common.utils.extension.unbox
import kotlinx.coroutines.suspendCancellableCoroutine

class AlertDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalArgumentException when the arguments or the content are missing, so the
        // fragment must be created through newInstance.
        val content: AlertDialogContent = arguments?.let {
            BundleCompat.getParcelable(it, "ARGS_DIALOG_CONTENT", AlertDialogContent::class.java)
        } ?: throw IllegalArgumentException("no dialog content args provided")

        val alertDialog = AlertDialog.Builder(activity, theme).apply {
            content.text?.let { setTitle(context.unbox(it)) }
            content.message?.let { setMessage(context.unbox(it)) }
            setOnCancelListener(AlertDialogCancelListener(this@AlertDialogFragment))
            // Simple offers one positive button that reports CANCEL. Both confirmation styles pair
            // a neutral cancel button with an ACTION button, which is negative or positive. Any
            // other style, such as Retry, gets no buttons.
            when (val style = content.style) {
                is AlertStyle.Simple -> {
                    // Only Simple sets cancelability from its content; the other styles keep the
                    // builder's default.
                    setCancelable(style.cancelable)
                    setPositiveButton(
                        style.getMessageRes(),
                        AlertDialogClickListener(
                            this@AlertDialogFragment,
                            AlertResult.CANCEL
                        )
                    )
                }

                is AlertStyle.NegativeConfirmation -> {
                    setNeutralButton(
                        style.cancelRes,
                        AlertDialogClickListener(
                            this@AlertDialogFragment,
                            AlertResult.CANCEL
                        )
                    )
                    setNegativeButton(
                        style.getMessageRes(),
                        AlertDialogClickListener(
                            this@AlertDialogFragment,
                            AlertResult.ACTION
                        )
                    )
                }

                is AlertStyle.Confirmation -> {
                    setNeutralButton(
                        style.cancelRes,
                        AlertDialogClickListener(
                            this@AlertDialogFragment,
                            AlertResult.CANCEL
                        )
                    )
                    setPositiveButton(
                        style.getMessageRes(),
                        AlertDialogClickListener(
                            this@AlertDialogFragment,
                            AlertResult.ACTION
                        )
                    )
                }
                else -> {}
            }
        }.create()

        return alertDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports CANCEL on every dismissal while the fragment is cancelable. isCancelable is the
        // DialogFragment flag, not the dialog flag set by the builder for Simple.
        if (isCancelable) {
            setDialogResult(this, "ALERT_DIALOG_REQUEST", AlertResult.CANCEL)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(content: AlertDialogContent): AlertDialogFragment {
            val fragment: AlertDialogFragment = AlertDialogFragment()
            fragment.arguments = bundleOf("ARGS_DIALOG_CONTENT" to content)
            return fragment
        }

        suspend fun showAlertWithResult(activity: FragmentActivity, dialogContent: AlertDialogContent): AlertResult {
            val fragment = newInstance(dialogContent)
            // whenResumed suspends until the lifecycle is at least RESUMED, so the dialog is never
            // shown while the activity is stopped.
            activity.lifecycle.whenResumed {
                showAlertDialog(fragment, activity)
            }
            // Suspends until the dialog reports a result through the fragment manager
            return suspendCancellableCoroutine { cont ->
                activity.supportFragmentManager.setFragmentResultListener(
                    "ALERT_DIALOG_REQUEST",
                    activity,
                    AlertResultListener(cont, fragment)
                )
                // If the waiting coroutine is cancelled, the dialog is dismissed so it does not
                // outlive its caller.
                cont.invokeOnCancellation { fragment.dismissAllowingStateLoss() }
            }
        }
    }
}
