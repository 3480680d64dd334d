/*
 * Handles an update-info result in two ways. A developer-triggered update that is still in
 * progress is restarted as an immediate flow, with the same failure and cancel listeners as a
 * fresh start. If an update has already downloaded, the install snackbar is shown.
 */
package com.tormetor.android.stocks.common.app

import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

internal class ResumeInAppUpdateCallback(private val activity: StocksActivity) : (AppUpdateInfo) -> Unit {

    @Suppress("KDocMissingDocumentation")
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // An immediate update the user left is taken up again; its failure or cancel finishes
            // the activities, as when it started.
            activity.appUpdateManager
                .startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                .addOnFailureListener(UpdateFailureListener(AppUpdateType.IMMEDIATE, activity, "immediate"))
                .addOnCanceledListener(TaskExecutors.MAIN_THREAD, ActionCallback2(activity, "immediate", AppUpdateType.IMMEDIATE))
        }
        // This is not an else branch. It runs whether or not the flow above was restarted, so one
        // info can trigger both actions.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showInAppUpdateSnackbar(activity.appUpdateManager)
        }
    }
}
