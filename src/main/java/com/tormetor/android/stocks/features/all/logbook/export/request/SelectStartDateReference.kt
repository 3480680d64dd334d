package com.tormetor.android.stocks.features.all.logbook.export.request

import org.joda.time.LocalDate

// The start date never lies after the end date
internal fun RequestLogbookExportViewModel.selectStartDate(millis: Long) {
    // Millis become a day in the default zone, and later picks snap to endDate.
    startDate.value = minOf(LocalDate(millis), endDate.value)
}
