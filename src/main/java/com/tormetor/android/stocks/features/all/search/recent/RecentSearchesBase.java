/*
 * An abstract base with no members of its own; concrete subclasses carry the whole implementation.
 */
package com.tormetor.android.stocks.features.all.search.recent;

import kotlinx.coroutines.flow.i_2;

public abstract class RecentSearchesBase implements i_2 {
}
