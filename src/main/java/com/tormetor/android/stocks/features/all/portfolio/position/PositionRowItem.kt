/*
 * Holds a labelled value row; every instance reports the same id, whatever its label and value.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.common.domain.BoxedString
import identity.Identifiable

data class PositionRowItem(
    val label: BoxedString.Simple,
    val value: String,
) : Identifiable {
    override val id: String = "tab_row_item"
}
