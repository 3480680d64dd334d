/*
 * Turns a raw link string into a DeepLink made of path segments, a map of decoded query parameters
 * and a flag for web links. parse first strips the scheme with parseScheme, then splits off the
 * query at "?" and decodes each key=value pair, then splits the path on "/". A web link whose host
 * falls outside brokerage.example yields an empty DeepLink. Pairs that fail to decode are dropped,
 * and the rest of the query is still kept.
 */
package app.deeplink

import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

// Parses a deep link string into a DeepLink
internal object DeepLinkParser {

    fun parse(deepLink: String?): DeepLink {
        // Null or empty input gives a DeepLink with neither path nor query.
        if (deepLink == null || deepLink.isEmpty()) {
            return DeepLink(null, null)
        }
        val deepLinkWithoutScheme = parseScheme(deepLink)

        // Only the text between the first and second "?" counts as the query, so "a?b=1?c=2"
        // yields the query "b=1".
        val queryParamsDivisions = deepLinkWithoutScheme.split("?")

        val deepLinkPath = queryParamsDivisions[0]

        val queryParams: String? =
            if (queryParamsDivisions.size > 1) queryParamsDivisions[1] else null

        var queryParamsMap: MutableMap<String, String?>? = null
        // The map stays null when there is no "?" or nothing follows it.
        if (queryParams != null && queryParams.isNotEmpty()) {
            queryParamsMap = HashMap()

            val queryParamsList = queryParams
                .split("&".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (queryParam in queryParamsList) {
                // Errors are caught per pair, so one bad pair does not abort the loop. An empty
                // pair from "a&&b" has no key and throws IndexOutOfBoundsException, and a bad
                // percent escape makes URLDecoder throw IllegalArgumentException.
                try {
                    val keyValue = queryParam
                        .split("=".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                    // For "q=a%20b" the key is "q" and the value is "a b". For "flag" the value is
                    // null, and for "x=1=2" only "1" is kept.
                    val key = URLDecoder.decode(keyValue[0], "UTF-8")

                    val value = if (keyValue.size > 1) {
                        URLDecoder.decode(keyValue[1], "UTF-8")
                    } else {
                        null
                    }
                    // When a key repeats, its last occurrence wins.
                    queryParamsMap[key] = value
                } catch (e: UnsupportedEncodingException) {
                } catch (e: IllegalArgumentException) {
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        }
        var pathKeys = deepLinkPath.split("/")
        val host = pathKeys.firstOrNull().orEmpty().substringAfterLast("@").substringBefore(":")

        // Web links are accepted only when their first segment, the host, is
        // "brokerage.example" or one of its subdomains; other schemes pass regardless.
        return if (deepLink.startsWith("http") &&
            pathKeys.isNotEmpty() &&
            !(host == "brokerage.example" || host.endsWith(".brokerage.example"))
        ) {
            DeepLink(null, null)
        } else {
            // filter out the deeplink prefix
            pathKeys = pathKeys.filter { it != "stocks-deeplink" }
            DeepLink(
                pathKeys.toTypedArray(),
                queryParamsMap,
                deepLink.startsWith("http")
            )
        }
    }

    private fun parseScheme(deepLink: String): String {
        var cleanedUpDeepLink = deepLink

        val schemeIndex = cleanedUpDeepLink.indexOf("://")

        // A scheme must be non-empty, so text that starts with "://" or has no "://" is returned
        // unchanged.
        if (schemeIndex > 0) {
            cleanedUpDeepLink =
                cleanedUpDeepLink.substring(schemeIndex + "://".length)
        }

        return cleanedUpDeepLink
    }
}
