/*
 * Provides three distinct shared instances, loading, empty and failed, which can only be told
 * apart by identity because the class adds no fields.
 */
package com.tormetor.android.stocks.features.all.search;

public final class SearchStateKind extends SearchState {
    public static final SearchStateKind loading = new SearchStateKind();

    public static final SearchStateKind empty = new SearchStateKind();

    public static final SearchStateKind failed = new SearchStateKind();
}
