/*
 * Loads Contentful entries and turns them into app model objects. Each fetch picks the preview or
 * delivery client from the `usePreview` flag, then fetches the space's locales to choose the
 * device locale. It builds a query with content type, include depth, locale and any field filters,
 * and passes each returned resource to the mapper. The private extensions run the client's
 * blocking calls on the IO dispatcher.
 */
package com.tormetor.android.stocks.contentful

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.CDALocale
import com.contentful.java.cda.CDAResource
import com.contentful.java.cda.FetchQuery
import contentful.rich.ContentfulMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

@Suppress("UNCHECKED_CAST", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class ContentfulFetcher constructor(
    val deliveryClient: CDAClient,
    val previewClient: CDAClient,
    val resourceMapper: ContentfulMapper
) : ContentfulRecord {

    /**
     * Read each time a query is built, so setting it changes the client used by later fetches,
     * including the locale lookup.
     */
    var usePreview: Boolean = false

    // Prefers an exact language and country match, then a language-only match, else the wildcard locale.
    fun selectLocaleTag(spaceLocales: List<Locale>): String {
        val language = Locale.getDefault().language
        val country = Locale.getDefault().country
        // Example: with device locale de_DE and space locales [en, de_AT, de], no exact match
        // exists, so the first language match, de_AT, is chosen.
        val locale = spaceLocales.firstOrNull { it.language == language && it.country == country }
            ?: spaceLocales.firstOrNull { it.language == language }
        // `toLanguageTag` turns de_AT into "de-AT". When no language matches, "*" asks Contentful
        // for all locales.
        return locale?.toLanguageTag()?.replace("_", "-") ?: "*"
    }

    suspend fun fetchAllSpaceLocales(): List<Locale> {
        // Each locale's code is split on "-" into language and country.
        val localesQuery = if (usePreview) previewClient.fetch(CDALocale::class.java) else deliveryClient.fetch(CDALocale::class.java)
        val spaceLocales = localesQuery.suspendedAll()
            .map { it as CDALocale }
            .map {
                // A code such as "de-DE" becomes Locale("de", "DE") and any third part is dropped.
                // A code with no country part, such as "en", becomes a language-only locale.
                val split = it.code().split("-")
                if (split.size >= 2) {
                    Locale(split[0], split[1])
                } else {
                    Locale(split[0])
                }
            }
        return spaceLocales
    }

    override suspend fun <T> fetchEntries(
        contentType: String,
        depth: Int,
        filters: Map<String, String>,
        clazz: Class<T>
    ): List<T> {
        val query: FetchQuery<CDAEntry> = if (usePreview) previewClient.fetch(CDAEntry::class.java) else deliveryClient.fetch(CDAEntry::class.java)
        val entriesQuery = query
            .withContentType(contentType)
            .include(depth)
        // Every call to `fetchEntries` or `fetchEntryById` fetches the locale list again, adding
        // one more request before the entry query.
        val spaceLocales = fetchAllSpaceLocales()
        val localeTag = selectLocaleTag(spaceLocales)

        // `where` adds the parameter to `entriesQuery` itself, so its return value can be ignored.
        entriesQuery
            .where("locale", localeTag)

        filters.forEach {
            // Each filter becomes a field query using Contentful's [all] operator. For example,
            // key "tags" with value "a,b" becomes "fields.tags[all]=a,b".
            entriesQuery.where("fields." + it.key + "[all]", it.value)
        }

        val resources = entriesQuery.suspendedAll()

        return resources.map {
            // The mapper's result is cast to T without a check, so a mapper that returns another
            // type fails only when the caller uses the element.
            resourceMapper.mapResource(it, clazz) as T
        }

    }

    override suspend fun <T> fetchEntryById(
        contentType: String,
        depth: Int,
        id: String,
        clazz: Class<T>
    ): T {

        val query: FetchQuery<CDAEntry> = if (usePreview) previewClient.fetch(CDAEntry::class.java) else deliveryClient.fetch(CDAEntry::class.java)
        val entryQuery = query
            .withContentType(contentType)
            .include(depth)
        val spaceLocales = fetchAllSpaceLocales()
        val localeTag = selectLocaleTag(spaceLocales)

        entryQuery.where("locale", localeTag)
        // The content type, depth and locale set on the query also apply to this single-entry
        // lookup.
        val resource = entryQuery.suspended(id)

        return resourceMapper.mapResource(resource, clazz) as T
    }

    /** The same fetches with the model type given as the type argument. */
    suspend inline fun <reified T> fetchEntries(contentType: String, depth: Int, filters: Map<String, String>): List<T> =
        fetchEntries(contentType, depth, filters, T::class.java)

    suspend inline fun <reified T> fetchEntryById(contentType: String, depth: Int, id: String): T =
        fetchEntryById(contentType, depth, id, T::class.java)

    /**
     * Switches to `Dispatchers.IO` because `all()` blocks until the response arrives, so callers
     * on the main thread stay responsive.
     */
    private suspend fun <R : CDAResource> FetchQuery<R>.suspendedAll(): List<CDAResource> =
        withContext(Dispatchers.IO) { all().items() }

    /**
     * Uses the same IO switch for the blocking single-resource call `one(id)`.
     */
    private suspend fun <R : CDAResource> FetchQuery<R>.suspended(id: String): CDAResource =
        withContext(Dispatchers.IO) { one(id) }

}
