package com.tormetor.android.stocks.features.all.news

import com.tormetor.android.stocks.common.domain.BoxedString

data class ExternalLatestNewsHeader(override val title: BoxedString.Simple) : NewsSectionHeader {
    /**
     * The "LatestNewsHeader." prefix keeps this id apart from other header types with the same
     * title.
     */
    override val id = "LatestNewsHeader.$title"
}

/** The header under the name the Newsroom uses. */
typealias LatestNewsHeader = ExternalLatestNewsHeader
