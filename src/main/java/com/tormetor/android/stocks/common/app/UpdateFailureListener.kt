/*
 * Failure listener for an update flow task. It logs the exception message with the type label, and
 * for immediate updates it also finishes the activity and its affinity stack.
 */
package com.tormetor.android.stocks.common.app

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.install.model.AppUpdateType

class UpdateFailureListener(
    private val updateType: Int,
    private val activity: StocksActivity,
    private val updateTypeString: String
) :
    OnFailureListener {

    @Suppress("KDocMissingDocumentation")
    override fun onFailure(exception: Exception) {
        val errorMessage = "Update flow failed for $updateTypeString update! Error message: ${exception.message}"
        activity.logger.error(errorMessage)
        if (updateType == AppUpdateType.IMMEDIATE)
            activity.finishAffinity()
    }
}
