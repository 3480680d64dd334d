package com.tormetor.android.stocks.app

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.tormetor.android.stocks.features.all.inbox.ClearBadgeWorker
import com.tormetor.android.stocks.features.all.logbook.export.limit.ResetExportLimitWorker
import com.tormetor.android.stocks.features.all.newbadge.NewBadgeWorker

/**
 * The assisted factories of the app's workers, one per [kind]: 0 clears the inbox badge, 1 fetches
 * the new badges, 2 resets the logbook export limit. The worker factory of WorkManager calls them.
 */
class FreshChatDelegate(
    private val switchingProvider: SwitchingProvider3<*>,
    private val kind: Int,
) : WorkerAssistedFactory<ListenableWorker> {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        val component = switchingProvider.componentImpl
        return when (kind) {
            0 -> ClearBadgeWorker(context, parameters, component.badgeUseCaseProvider.get())
            1 -> NewBadgeWorker(context, parameters, component.contentfulService(), component.createNewBadgeDataSource())
            2 -> ResetExportLimitWorker(context, parameters, component.createPreferencesStore())
            else -> throw AssertionError(kind)
        }
    }
}
