/*
 * Binds one tag to onTagClick, giving a no-argument handler that passes that tag when invoked.
 */
package com.tormetor.android.stocks.features.all.search.results

import com.tormetor.android.stocks.common.domain.model.search.Tag

internal class SearchResultsScreenKtSuggestionTags11111(
    private val onTagClick: Function1<Tag, Unit>,
    private val tag: Tag,
) : Function0<Unit> {
    override fun invoke() = onTagClick.invoke(tag)
}
