// Stand-in for the Ixsafen identity-capture SDK (a vendor SDK no registry serves): the members the
// app calls. The real SDK drives the camera and uploads the captures to the vendor; here the flow
// is a plain screen (IxsafenCaptureActivity) that lists the configured steps and lets the user
// finish or leave, and the result comes back through the caller's onActivityResult.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Intent
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

/** Starts a capture flow and turns its activity result into a listener call. */
interface Ixsafen {

    /** Opens the flow described by [config]; the result arrives in [activity]'s onActivityResult. */
    fun startActivityForResult(activity: Activity, requestCode: Int, config: IxsafenConfig)

    /** Reads a flow result: completed captures, an exit with its code, or an error. */
    fun handleActivityResult(resultCode: Int, intent: Intent?, listener: IxsafenResultListener)

    /** The outcomes of a flow. */
    interface IxsafenResultListener {
        fun userCompleted(captures: Captures)
        fun userExited(exitCode: ExitCode)
        fun onError(exception: IxsafenException)
    }
}
