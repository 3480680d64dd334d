/*
 * Adapts the selection callback to a Boolean change listener that ignores the new value and passes
 * the type on.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import com.tormetor.android.stocks.features.all.logbook.export.TransactionType

private fun selectTypeToggle(
    onSelectType: (TransactionType) -> Unit,
    type: TransactionType
): (Boolean) -> Unit = {
    onSelectType(type)
}
