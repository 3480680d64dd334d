/*
 * Builds a lambda that reports whether the given transaction type is in the captured selection
 * list.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import com.tormetor.android.stocks.features.all.logbook.export.TransactionType

private fun isTypeChecked(
    selectedTypes: List<TransactionType>,
    type: TransactionType
): () -> Boolean =
    { selectedTypes.contains(type) }
