package com.tormetor.android.stocks.contentful.data

/**
 * Order in which securities are displayed.
 *
 * @property contentfulName the name of the mode as used in Contentful
 */
enum class SecuritiesDisplayMode(val contentfulName: String) {
    Alphabetical("alphabetical order"),
    Preserve("preserve order");

    companion object {
        // Unknown names fall back to alphabetical order
        fun withName(name: String): SecuritiesDisplayMode {
            // Case is ignored but spacing is not: "Preserve Order" matches, while "preserve-order"
            // falls back.
            return values().find { it.contentfulName.equals(name, ignoreCase = true) } ?: Alphabetical
        }
    }
}
