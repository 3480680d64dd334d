package com.tormetor.android.stocks.features.all.news

import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * Will represent a NewsItem with a title
 */
interface TitledNews : NewsItem {
    /**
     * The title as a BoxedString, not a plain String.
     */
    val title: BoxedString
}
