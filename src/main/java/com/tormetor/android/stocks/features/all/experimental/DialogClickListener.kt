/*
 * Handles a dialog click according to the type code fixed at construction, casting the stored
 * subject to whatever that branch expects. Type 0 reads the checked row into the activity's
 * selectedTypeIndex and replays its animation. Types 1 to 3, and any other value, pass subject,
 * dialog and which on to static calls on other classes.
 */
package com.tormetor.android.stocks.features.all.experimental

import android.app.AlertDialog
import android.content.DialogInterface
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.ActiveVideoCaptureFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureResultFragment
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentFragment
import com.ixsafen.android.sdk.capture.utils.AlertDialogUtilKt

class DialogClickListener(private val subject: Any, private val type: Int): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type){
            0 -> {
                (subject as OrderAnimationActivity).run {
                    dialog?.dismiss()
                    selectedTypeIndex = (dialog as AlertDialog).listView.checkedItemPosition
                    runAnimation()
                } }
            // Each cast is unchecked at construction, so a subject of the wrong type throws
            // ClassCastException only when the click arrives.
            1 -> ActiveVideoCaptureFragment.m(subject as Function0<*>, dialog, which)
            2 -> CaptureResultFragment.l(subject as CaptureResultFragment, dialog, which)
            3 -> UserConsentFragment.n(subject as UserConsentFragment, dialog, which)
            else -> AlertDialogUtilKt.a(subject as Function1<*, *>, dialog, which)
        }
    }
}
