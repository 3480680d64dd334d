/*
 * Click handler bound to one SelectableTag. It passes the wrapped Tag, not the SelectableTag
 * itself, to onTagClick.
 */
package com.tormetor.android.stocks.features.all.search.results

import search2.SelectableTag
import com.tormetor.android.stocks.common.domain.model.search.Tag

internal class SearchResultsScreenKtTags221(
    private val onTagClick: Function1<Tag, Unit>,
    private val selectableTag: SelectableTag,
) : Function0<Unit> {
    override fun invoke() = onTagClick.invoke(selectableTag.tag)
}
