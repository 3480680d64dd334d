/*
 * Wraps disclaimer text as a search list item whose id is that text.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.common.domain.BoxedString

data class WatchlistDisclaimer(
    val disclaimerText: BoxedString.Simple,
) : SavingsPlanSearchItem() {
    override val id: String = disclaimerText.value.toString()
}
