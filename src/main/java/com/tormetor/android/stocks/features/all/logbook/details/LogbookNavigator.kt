package com.tormetor.android.stocks.features.all.logbook.details

import android.app.Activity
import api.PortfolioQueryApi
import com.tormetor.android.stocks.common.network.restful.error.HttpError

/** Opens one logbook entry by the id that a link or a notification names. */
class LogbookNavigator(private val api: PortfolioQueryApi) {

    /** Loads the entry and shows its details; an entry that can't be loaded opens nothing. */
    suspend fun showLogbookDetails(activity: Activity, logbookId: String) {
        val entry = try {
            api.getLogbookById(logbookId).logbookEntries.firstOrNull()
        } catch (error: HttpError) {
            null
        } ?: return
        activity.startActivity(LogbookDetailsActivity.createIntent(activity, entry))
    }
}
