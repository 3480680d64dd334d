/*
 * Reacts to a backend refusal of this app version by showing an immediate-update alert on the
 * activity currently in front. showUpdateDialog reads that activity from the ActivityBinder and
 * then delays the alert until the activity is resumed. updateDialogFlow hands showUpdateAlert the
 * activity's update observer and a FinishAffinityAction built on that same activity.
 */
package com.tormetor.android.stocks.features.all.domain.network.bindings

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.install.model.AppUpdateType
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.app.FinishAffinityAction
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.showUpdateAlert
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import app.network.error.ErrorActions

class StocksErrorProcessorHandlerImpl(
    val application: StocksApplication,
    val currentActivityMonitor: ActivityBinder,
) : ErrorActions {
    override fun showUpdateDialog(error: HttpError) {
        val activity = currentActivityMonitor.activity
        // A null activity, or one that is not a StocksBaseActivity, ends the call, and no alert is
        // queued for later.
        val baseActivity = activity as? StocksBaseActivity ?: return
        @Suppress("DEPRECATION")
        baseActivity.lifecycleScope.launchWhenResumed {
            updateDialogFlow(baseActivity, error)
        }
    }

    /**
     * The backend refuses this version ([error]): the user updates now, or leaves the app.
     */
    private suspend fun updateDialogFlow(activity: StocksBaseActivity, error: HttpError) {
        showUpdateAlert(
            activity, AppUpdateType.IMMEDIATE, activity.appUpdateLifecycleObserver, FinishAffinityAction(activity), error
        )
    }
}
