/*
 * An empty abstract base that declares no fields, methods or constructors.
 */
package com.tormetor.android.stocks.features.all.search.results;

public abstract class SearchResultsBase {
}
