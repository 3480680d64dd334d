/*
 * Routes clicks for many unrelated screens through one listener. The constructor takes an untyped
 * target and an integer type, and onClick casts the target to the class that type expects before
 * acting on it. A mismatched pair is not caught when the listener is built; it fails with a
 * ClassCastException on the first click. Types 0 through 12 carry their own logic, types 13 and up
 * hand the clicked view to a method of the target's class, and any type outside 0..27 reaches the
 * else branch and is cast to PoaVerifyAddressFragment.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountBlockedDialogFragment
import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputActivity
import com.tormetor.android.stocks.features.all.delayedtin.input.confirmation.DelayedTinConfirmationActivity
import com.tormetor.android.stocks.features.all.news.widget.NewsYoutubeActivity
import com.tormetor.android.stocks.features.all.portfolio.widget.DetailsButtonItemBinder
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderLandingActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupActivity
import com.tormetor.android.stocks.features.all.widget.textview.ExpandableTextView
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointActivity
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.confirm.AVCConfirmationFragment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.intro.AVCIntroFragment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.nofacedetected.AVCNoFaceDetectedFragment
import com.ixsafen.android.sdk.capture.ui.BulletedMessageFragment
import com.ixsafen.android.sdk.capture.ui.MessageFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessIntroFragment
import com.ixsafen.android.sdk.capture.ui.camera.liveness.intro.error.LoadingErrorState
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview
import com.ixsafen.android.sdk.capture.ui.FinalScreenFragment
import com.ixsafen.android.sdk.capture.ui.nfc.permission.NfcPermissionFragment
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcCanEntryFragment
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanBottomDialog
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanFragment
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.verifyAddress.PoaVerifyAddressFragment
import compat.IntentExtras
import textfield.ClearTextIconHandler
import textfield.EndIconHandler
import textfield.PasswordToggleIconHandler

class ClickHandler(
    private val fragment: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 ->
                (fragment as CryptoPropTestIntroFragment).viewModel.onContinueClicked()

            // Starts the next activity from the dialog's own context; requireContext throws if the
            // dialog is no longer attached when the click arrives.
            1 -> {
                val dialog = fragment as TinAccountBlockedDialogFragment
                val context = dialog.requireContext()
                dialog.startActivity(DelayedTinInputActivity.l(context))
            }

            2 ->
                (fragment as DelayedTinConfirmationActivity).finish()

            3 ->
                (fragment as NewsYoutubeActivity).finish()

            4 ->
                (fragment as DetailsButtonItemBinder).onClick.invoke()

            // The setup screen is started before the landing screen finishes, so the back stack
            // goes straight past the landing screen.
            5 -> {
                val activity = fragment as DepositReminderLandingActivity
                activity.startActivity(ReminderSetupActivity.createIntent(activity))
                activity.finish()
            }

            // A layout without an edit text makes this click do nothing at all.
            6 -> {
                val activity = fragment as ReminderSetupActivity
                val editText = activity.viewBinding.amountTextInputLayout.editText
                if (editText != null) {
                    // Puts the cursor at the end of the entered amount and opens the keyboard.
                    if (!editText.text.isNullOrEmpty()) {
                        // For an entered amount "250" the selection becomes 3, after the last
                        // digit; an empty field keeps its default selection.
                        editText.setSelection(editText.text.length)
                    }
                    editText.requestFocus()
                    val inputMethodManager =
                        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_IMPLICIT marks the keyboard request as implicit, so the system may
                    // decline to show it.
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            // A null expanded flag counts as collapsed. From collapsed, the arrow turns to 180
            // degrees, the fade view goes to alpha 1 and the flag becomes true; from expanded,
            // both animate back to 0. Both animations run linearly for 150 ms and are started
            // before the flag is flipped.
            7 -> {
                val binding = (fragment as ExpandableTextView).binding
                val isExpanded = binding.mExpanded ?: false
                binding.arrowView.animate().setInterpolator(LinearInterpolator()).setDuration(150L)
                    .rotation(if (isExpanded) 0.0f else 180.0f).start()
                binding.fadeView.animate().setInterpolator(LinearInterpolator()).setDuration(150L)
                    .alpha(if (!isExpanded) 1.0f else 0.0f).start()
                binding.setExpanded(!isExpanded)
            }

            // Both branches end with RESULT_OK and finish, so the checkpoint activity closes even
            // after showStep has run.
            8 -> {
                val activity = fragment as OnboardingCheckpointActivity
                // nextStepDescription is called twice, and the second result is null-checked again
                // before showStep uses it.
                if (activity.nextStepDescription() != null) {
                    val description = activity.nextStepDescription()
                    if (description != null) {
                        activity.showStep(description)
                    }
                } else {
                    val nextIntent: Intent? =
                        IntentExtras.getParcelableExtraCompat(activity.intent, "NEXT_INTENT_EXTRA", Intent::class.java)
                    if (nextIntent != null) {
                        activity.startActivity(nextIntent)
                    }
                    // A missing CLOSE_ON_BACK_EXTRA counts as false, so closeFlow runs only when
                    // the caller set the flag to true.
                    if (activity.intent.getBooleanExtra("CLOSE_ON_BACK_EXTRA", false)) {
                        activity.closeFlow()
                    }
                }
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            // The target must be a zero-argument function; it is run with no use of the clicked
            // view.
            9 ->
                (fragment as () -> Unit).invoke()

            // After clearing, the icon state is refreshed so the clear icon matches the now empty
            // field; a null edit text skips both steps.
            10 -> {
                val handler = fragment as ClearTextIconHandler
                val editText = handler.editText
                if (editText != null) {
                    editText.text?.clear()
                    handler.refreshIconState()
                }
            }

            11 ->
                (fragment as EndIconHandler).onEndIconClick()

            12 -> {
                val handler = fragment as PasswordToggleIconHandler
                val editText = handler.editText
                if (editText != null) {
                    // Toggles password masking while keeping the cursor position.
                    val selectionEnd = editText.selectionEnd
                    val currentEditText = handler.editText
                    // A masked field is unmasked by removing the transformation; any other state,
                    // including an unmasked one, gets the password mask.
                    if (currentEditText != null && currentEditText.transformationMethod is PasswordTransformationMethod) {
                        handler.editText.transformationMethod = null
                    } else {
                        handler.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        handler.editText.setSelection(selectionEnd)
                    }
                    // Refreshing last lets the toggle icon reflect the masking state that was just
                    // set.
                    handler.refreshIconState()
                }
            }

            // From this type on, the listener adds no logic of its own; it passes the target and
            // the clicked view to a method of the target's class.
            13 ->
                AVCConfirmationFragment.k(fragment as AVCConfirmationFragment, view)

            14 ->
                AVCIntroFragment.m(fragment as AVCIntroFragment, view)

            15 ->
                AVCNoFaceDetectedFragment.k(fragment as AVCNoFaceDetectedFragment, view)

            // Unlike the neighbouring types, this one calls an instance method on the target
            // rather than a static one.
            16 ->
                (fragment as BulletedMessageFragment).`onNextClicked$ixsafen_capture_sdk_core_release`(view)

            17 ->
                MessageFragment.k(fragment as MessageFragment, view)

            18 ->
                CaptureFragment.k(fragment as CaptureFragment, view)

            19 ->
                CaptureInfoFragment.l(fragment as CaptureInfoFragment, view)

            20 ->
                LivenessIntroFragment.k(fragment as LivenessIntroFragment, view)

            21 ->
                LoadingErrorState.a(fragment as LoadingErrorState, view)

            22 ->
                CameraSourcePreview.c(fragment as CameraSourcePreview, view)

            23 ->
                FinalScreenFragment.l(fragment as FinalScreenFragment, view)

            24 ->
                NfcPermissionFragment.k(fragment as NfcPermissionFragment, view)

            25 ->
                NfcCanEntryFragment.k(fragment as NfcCanEntryFragment, view)

            26 ->
                NfcScanBottomDialog.a(fragment as NfcScanBottomDialog, view)

            27 ->
                NfcScanFragment.k(fragment as NfcScanFragment, view)

            else ->
                PoaVerifyAddressFragment.k(fragment as PoaVerifyAddressFragment, view)
        }
    }
}
