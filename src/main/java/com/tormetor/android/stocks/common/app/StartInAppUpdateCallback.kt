/*
 * Given update info, starts a Play update flow of the requested type only when an update is
 * available and that type is allowed. It registers the activity's install listener first. It then
 * attaches failure and cancel listeners, which log and, for immediate updates, end the activity
 * stack.
 */
package com.tormetor.android.stocks.common.app

import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

internal class StartInAppUpdateCallback(
    private val updateType: Int,
    private val activity: StocksActivity,
    private val appUpdateManager: AppUpdateManager
) : (AppUpdateInfo) -> Unit {

    @Suppress("KDocMissingDocumentation")
    override fun invoke(appUpdateInfo: AppUpdateInfo) {

        // Any other availability, or a type that is not allowed, does nothing: no listener is
        // registered and no flow starts.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(updateType))
        ) {
            // Receive install state updates before the update flow starts
            appUpdateManager.registerListener(activity.installStateUpdatedListener)

            val resultObservable =
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.defaultOptions(updateType)
                )

            // The label is used only in log messages. Every type other than immediate is logged as
            // flexible.
            val updateTypeString = when (updateType) {
                AppUpdateType.IMMEDIATE -> "immediate"
                else -> "flexible"
            }

            // The cancel listener is posted to the main thread executor, while the failure
            // listener is added without an executor.
            resultObservable
                .addOnFailureListener(
                    UpdateFailureListener(
                        updateType,
                        activity,
                        updateTypeString
                    )
                )
                .addOnCanceledListener(
                    TaskExecutors.MAIN_THREAD,
                    ActionCallback2(
                        activity,
                        updateTypeString,
                        updateType
                    )
                )
        }
    }
}
