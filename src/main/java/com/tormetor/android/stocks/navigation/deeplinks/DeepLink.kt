package com.tormetor.android.stocks.navigation.deeplinks

import java.io.Serializable
import java.net.URLDecoder

/** Path components and query parameters of a parsed deeplink. */
class DeepLink internal constructor(
    private val pathComponents: Array<String>?,
    private val queryParameters: Map<String, String?>?,
    val isHttp: Boolean = false
) : Serializable {

    /**
     * Return the path component at the given [index]; for links that are not http the index is reduced by one.
     */
    fun getPathComponentForLinkType(index: Int): String? =
        getPathComponent(if (isHttp) index else index - 1)

    /** @return the path component at given [index] or `null` if nothing found */
    fun getPathComponent(index: Int): String? = pathComponents?.getOrNull(index)

    /** @return the relevant path component or `null` if nothing found */
    fun getRelevantPathComponent(): String? = if (isHttp) getPathComponent(1) else getPathComponent(0)

    /** @return `true` if the path starts with the given [pathComponents], ignoring case */
    fun hasPathComponents(vararg pathComponents: String): Boolean =
        pathComponents.foldIndexed(true) { index, result, pathComponent ->
            result && hasPathComponent(index, pathComponent)
        }

    /** @return `true` if this deeplink has a path component at given [index] and it matches the expected [pathComponent] */
    private fun hasPathComponent(index: Int, pathComponent: String): Boolean =
        getPathComponent(index)?.equals(pathComponent, ignoreCase = true) == true

    /** @return `true` if this deeplink has a path component at given [index] */
    fun hasPathComponent(index: Int): Boolean =
        index >= 0 && index < (pathComponents?.size ?: 0)

    /** @return the query parameter value having [key] or `null` if nothing found */
    fun getQueryParameterValue(key: String): String? =
        queryParameters?.get(key)

    /** @return `true` if this deeplink has query parameters, `false` otherwise */
    fun hasQueryParameters(): Boolean = queryParameters?.isNotEmpty() == true

    companion object {
        private const val BUX_DEEPLINK_PATH = "stocks-deeplink"
        private const val BUX_HOST = "tormetor.com"
        private const val ENCODING = "UTF-8"
        private const val PATH_COMPONENTS_SEPARATOR = "/"
        private const val QUERY_PARAMS_SEPARATOR = "&"
        private const val QUERY_PARAM_KEY_VALUE_SEPARATOR = "="
        private const val URL_PARAMETERS_SEPARATOR = "?"
        private const val URL_PROTOCOL_SEPARATOR = "://"

        /**
         * Parses a link of the app's scheme (`<scheme>://<path>/...`) or its web form
         * (`https://<host>/stocks-deeplink/<path>/...`).
         */
        @JvmStatic
        fun parse(url: String): DeepLink = app.deeplink.DeepLinkParser.parse(url)

        /** Splits [url] into the path components after the host and the decoded query parameters. */
        @JvmStatic
        fun fromUrl(url: String): DeepLink {
            // Without "://", both substringBefore and substringAfter return the whole url. The
            // whole url is then treated as the protocol, and isHttp depends on whether the url
            // starts with "http".
            val protocol = url.substringBefore(URL_PROTOCOL_SEPARATOR)
            val withoutProtocol = url.substringAfter(URL_PROTOCOL_SEPARATOR)
            val path = withoutProtocol.substringBefore(URL_PARAMETERS_SEPARATOR)
            val query = withoutProtocol.substringAfter(URL_PARAMETERS_SEPARATOR, "")
            val pathComponents = path.split(PATH_COMPONENTS_SEPARATOR)
                .drop(1)
                .filter { it.isNotEmpty() }
                .toTypedArray()
            // Pairs without "=" are ignored. The value is everything after the first "=", so
            // "a=b=c" maps a to "b=c". For duplicate keys, associate keeps the last one.
            // URLDecoder also turns "+" into a space.
            val queryParameters = query.split(QUERY_PARAMS_SEPARATOR)
                .filter { it.contains(QUERY_PARAM_KEY_VALUE_SEPARATOR) }
                .mapNotNull {
                    // A pair that does not decode, such as "q=100%", is skipped.
                    try {
                        URLDecoder.decode(it.substringBefore(QUERY_PARAM_KEY_VALUE_SEPARATOR), ENCODING) to
                            URLDecoder.decode(it.substringAfter(QUERY_PARAM_KEY_VALUE_SEPARATOR), ENCODING)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }.toMap()
            // startsWith("http") also matches "https".
            return DeepLink(pathComponents, queryParameters, protocol.startsWith("http"))
        }
    }
}
