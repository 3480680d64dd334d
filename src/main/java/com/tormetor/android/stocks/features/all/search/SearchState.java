/*
 * Declares an abstract base with no members for search state values.
 */
package com.tormetor.android.stocks.features.all.search;

public abstract class SearchState {
}
