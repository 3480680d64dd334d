/*
 * Runs as a background job that fetches new-badge data from ContentfulService and stores it
 * through NewBadgeDataSource. WorkManager supplies the context and parameters, and Hilt injects
 * the other two dependencies.
 */
package com.tormetor.android.stocks.features.all.newbadge

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tormetor.android.stocks.common.database.newbadge.datasource.NewBadgeDataSource
import com.tormetor.android.stocks.contentful.ContentfulService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class NewBadgeWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val contentfulService: ContentfulService,
    private val badgeDataSource: NewBadgeDataSource,
) : CoroutineWorker(context, params) {

    /**
     * Returns success once both calls complete. Exceptions are not caught here, so nothing is
     * inserted if the fetch throws.
     */
    override suspend fun doWork(): Result {
        val response = contentfulService.fetchNewBadges()
        badgeDataSource.insertBadges(response)
        return Result.success()
    }
}
