/*
 * A list item holding the selectable search tags under one fixed id.
 */
package com.tormetor.android.stocks.features.raltatec.search

import search2.SelectableTag

data class Tags(
    val tags: List<SelectableTag>,
) : SavingsPlanSearchItem() {
    override val id = "SEARCH_TAGS"
}
