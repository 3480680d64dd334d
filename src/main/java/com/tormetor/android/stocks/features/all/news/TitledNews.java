package com.tormetor.android.stocks.features.all.news;

import com.tormetor.android.stocks.common.domain.BoxedString;

/**
 * Will represent a NewsItem with a title
 */
public interface TitledNews extends NewsItem {

    /**
     * Returns the title as a BoxedString, not a plain String.
     */
    BoxedString getTitle();
}
