/*
 * An interface with no methods, so implementing it adds no behaviour.
 */
package com.tormetor.android.stocks.features.all.search.recent;

public interface RecentSearchesListener {
}
