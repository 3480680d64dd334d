/*
 * Builds an install state listener that shows the activity's in-app update snackbar once a
 * download completes. Every other install status is ignored.
 */
package com.tormetor.android.stocks.common.app

import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

internal class InstallStateListenerProvider(private val activity: StocksActivity) :
    () -> InstallStateUpdatedListener {

    @Suppress("KDocMissingDocumentation")
    override fun invoke(): InstallStateUpdatedListener {
        return InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // The activity's appUpdateManager is read when the callback fires, not when the
                // listener is built.
                activity.showInAppUpdateSnackbar(activity.appUpdateManager)
            }
        }
    }
}
