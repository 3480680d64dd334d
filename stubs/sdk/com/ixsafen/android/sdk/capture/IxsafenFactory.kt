// Stand-in for the Ixsafen identity-capture SDK: the factory that hands out the client.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.internal.IxsafenCaptureActivity
import com.ixsafen.android.sdk.capture.upload.Captures

/** Gives the [Ixsafen] client for a context. */
class IxsafenFactory private constructor(private val context: Context) {

    /** The client that starts flows and reads their results. */
    val client: Ixsafen = object : Ixsafen {
        override fun startActivityForResult(activity: Activity, requestCode: Int, config: IxsafenConfig) {
            activity.startActivityForResult(IxsafenCaptureActivity.createIntent(activity, config), requestCode)
        }

        override fun handleActivityResult(resultCode: Int, intent: Intent?, listener: Ixsafen.IxsafenResultListener) {
            when {
                resultCode == Activity.RESULT_OK && intent != null ->
                    listener.userCompleted(Captures.fromIntent(intent))
                resultCode == IxsafenCaptureActivity.RESULT_ERROR ->
                    listener.onError(IxsafenException(intent?.getStringExtra(IxsafenCaptureActivity.EXTRA_ERROR) ?: "Capture failed"))
                else -> {
                    val name = intent?.getStringExtra(IxsafenCaptureActivity.EXTRA_EXIT_CODE)
                    listener.userExited(name?.let(ExitCode::valueOf) ?: ExitCode.USER_LEFT_ACTIVITY)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): IxsafenFactory = IxsafenFactory(context.applicationContext ?: context)
    }
}
