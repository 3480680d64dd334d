package newsrepository

import api.NewsApi
import app.news.model.AggregatedNewsResponse
import app.news.model.EditorialItemResponse
import app.news.model.ExternalNewsItemResponse

/**
 * The news the Newsroom shows, from the news service: the aggregated view, the editorials feed and
 * the two external feeds, each paged by publication time (`before` older than, `after` newer than).
 */
class NewsRepositoryImpl(private val api: NewsApi) {

    suspend fun fetchAggregatedNews(): AggregatedNewsResponse = api.getAggregatedNews()

    /** Editorials published after [fromDateTime] and before [tillDateTime], at most [pageSize]. */
    suspend fun loadEditorials(fromDateTime: Long?, tillDateTime: Long?, pageSize: Int): List<EditorialItemResponse> =
        api.tormeTorNews(before = tillDateTime, after = fromDateTime, limit = pageSize)

    /** The next page of the user's news, older than [before] (the first page when null). */
    suspend fun fetchUserSpecificNews(before: Long?): List<ExternalNewsItemResponse> =
        api.getUserSpecificNews(before = before, after = null, limit = PAGE_SIZE)

    /** The next page of the latest news, older than [before] (the first page when null). */
    suspend fun fetchLatestNews(before: Long?): List<ExternalNewsItemResponse> =
        api.getExternalNews(before = before, after = null, limit = PAGE_SIZE)

    companion object {
        const val PAGE_SIZE = 30
    }
}
