package com.tormetor.android.stocks.common.app

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

internal class ResumeInAppUpdateCallback(private val activity: StocksActivity) : (AppUpdateInfo) -> Unit {

    @Suppress("KDocMissingDocumentation")
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // No action is taken for an update that is already in progress
        }
        // A downloaded update gets the install snackbar whatever its availability state. Any other
        // install status does nothing.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showInAppUpdateSnackbar(activity.appUpdateManager)
        }
    }
}
