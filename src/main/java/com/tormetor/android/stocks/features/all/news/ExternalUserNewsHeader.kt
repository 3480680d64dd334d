package com.tormetor.android.stocks.features.all.news

import com.tormetor.android.stocks.common.domain.BoxedString

data class ExternalUserNewsHeader(override val title: BoxedString.Simple) : NewsSectionHeader {
    /**
     * The "UserSpecificNewsHeader." prefix keeps this id apart from other header types with the
     * same title.
     */
    override val id = "UserSpecificNewsHeader.$title"
}

/** The header under the name the Newsroom uses. */
typealias UserSpecificNewsHeader = ExternalUserNewsHeader
