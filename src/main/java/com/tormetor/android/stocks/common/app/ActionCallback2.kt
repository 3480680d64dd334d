/*
 * Cancel listener for an update flow task. It logs the cancel with the given type label, and it
 * ends the app's activities only when the update type is immediate.
 */
package com.tormetor.android.stocks.common.app

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.play.core.install.model.AppUpdateType

class ActionCallback2(
    private val activity: StocksActivity,
    private val updateTypeString: String,
    private val updateType: Int

) : OnCanceledListener {

    @Suppress("KDocMissingDocumentation")
    override fun onCanceled() {

        val message =
            "Update flow failed ${updateTypeString} update! User cancelled the update"
        activity.logger.error(message)
        if (updateType == AppUpdateType.IMMEDIATE)
            activity.finishAffinity()
    }
}
