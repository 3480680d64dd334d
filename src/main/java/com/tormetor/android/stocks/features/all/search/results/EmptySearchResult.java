/*
 * One shared search item, reached through the static instance, whose getId always returns the same
 * fixed string.
 */
package com.tormetor.android.stocks.features.all.search.results;

public final class EmptySearchResult extends SearchResultItem {
    public static final EmptySearchResult instance = new EmptySearchResult();

    @Override
    public final String getId() {
        return "EMPTY_VIEW";
    }
}
