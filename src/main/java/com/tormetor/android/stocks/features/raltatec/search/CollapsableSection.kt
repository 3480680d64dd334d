/*
 * A list section with a header and its child items, keyed by the header's value as text.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.common.domain.BoxedString

internal data class CollapsableSection(
    val header: BoxedString,
    val items: List<SavingsPlanSearchItem>,
) : SavingsPlanSearchItem() {
    override val id = header.value.toString()
}
