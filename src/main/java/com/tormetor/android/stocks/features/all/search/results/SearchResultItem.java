/*
 * An abstract base for search result entries that adds nothing beyond Identifiable.
 */
package com.tormetor.android.stocks.features.all.search.results;

import identity.Identifiable;

public abstract class SearchResultItem implements Identifiable {
}
