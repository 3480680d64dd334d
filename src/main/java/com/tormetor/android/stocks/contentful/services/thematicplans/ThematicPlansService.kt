/*
 * Loads thematic plan categories from the content fetcher and converts each fetched entry into the
 * domain ThematicPlansCategory. Both fetch methods return a Result: a thrown error becomes a
 * failure, except cancellation, which is rethrown so the coroutine stops.
 */
package com.tormetor.android.stocks.contentful.services.thematicplans

import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlansCategory
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import com.tormetor.android.stocks.contentful.data.thematicplan.ContentfulThematicPlanCategory
import java.util.concurrent.CancellationException

class ThematicPlansService(private val contentfulFetcher: ContentfulFetcher): ThematicPlansService2 {
    override suspend fun fetchThematicPlansCategories(): Result<List<ThematicPlansCategory>> {
        return try {
            // An empty response gives a successful empty list, while an error thrown while mapping
            // any one entry turns the whole call into a failure.
            Result.success(contentfulFetcher.fetchEntries<ContentfulThematicPlanCategory>("thematicPlansCategory", 2, emptyMap()).map { it.toThematicPlansCategory() })
        }catch (e: Throwable){
            // Cancellation has to reach the caller instead of becoming a failed result
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun fetchThematicPlansCategory(id: String): Result<ThematicPlansCategory> {
        return try {
            Result.success(contentfulFetcher.fetchEntryById<ContentfulThematicPlanCategory>("thematicPlansCategory", 2 , id).toThematicPlansCategory())
        }catch (e: Throwable){
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * Keeps only each plan's slug and title, in the order they were fetched, along with the
     * category's title and subtitle.
     */
    private fun ContentfulThematicPlanCategory.toThematicPlansCategory(): ThematicPlansCategory {
        return ThematicPlansCategory(this.plans.map { ThematicPlan(it.slug, it.title) }, this.title, this.subtitle)
    }

}
