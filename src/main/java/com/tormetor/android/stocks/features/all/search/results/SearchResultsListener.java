/*
 * A marker interface with no methods; implementing it imposes no contract.
 */
package com.tormetor.android.stocks.features.all.search.results;

public interface SearchResultsListener {
}
