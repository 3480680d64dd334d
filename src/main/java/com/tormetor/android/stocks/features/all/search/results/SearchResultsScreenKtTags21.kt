/*
 * Key selector that maps each SelectableTag to its id.
 */
package com.tormetor.android.stocks.features.all.search.results

import search2.SelectableTag

internal object SearchResultsScreenKtTags21 : Function1<SelectableTag, Any> {
    override fun invoke(it: SelectableTag): Any = it.id
}
