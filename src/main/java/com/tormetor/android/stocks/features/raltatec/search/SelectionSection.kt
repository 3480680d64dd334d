/*
 * A group of items under a simple-text header, keyed by that header's value as text.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.common.domain.BoxedString

internal data class SelectionSection(
    val header: BoxedString.Simple,
    val items: List<SavingsPlanSearchItem>,
) : SavingsPlanSearchItem() {
    override val id = header.value.toString()
}
