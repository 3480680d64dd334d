package com.tormetor.android.stocks.features.all.logbook.export.request

import com.tormetor.android.stocks.features.all.logbook.export.TransactionType
import kotlin.collections.minus
import kotlin.collections.plus

// Adds the type to the selection, or removes it when it is already selected
internal fun RequestLogbookExportViewModel.selectType(type: TransactionType) {
    // Calling this twice with the same type leaves the selection as it was.
    selectedTypes.value =
        if (selectedTypes.value.contains(type)) selectedTypes.value - type else selectedTypes.value + type
}
