/*
 * Builds a no-argument click handler that passes a fixed transaction type to the selection
 * callback.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import com.tormetor.android.stocks.features.all.logbook.export.TransactionType

private fun selectTypeClick(
    onSelectType: (TransactionType) -> Unit,
    type: TransactionType
): () -> Unit = { onSelectType(type) }
