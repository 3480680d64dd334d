/*
 * A group of items under an optional header; with no header, the id becomes the text "null".
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.common.domain.BoxedString

internal data class Section(
    val header: BoxedString?,
    val items: List<SavingsPlanSearchItem>,
) : SavingsPlanSearchItem() {
    override val id = header?.value.toString()
}
