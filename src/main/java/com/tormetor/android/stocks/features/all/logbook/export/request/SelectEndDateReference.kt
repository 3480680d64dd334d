package com.tormetor.android.stocks.features.all.logbook.export.request

import org.joda.time.LocalDate

// The end date lies between the start date and today
internal fun RequestLogbookExportViewModel.selectEndDate(millis: Long) {
    // Picks before startDate snap to it, and future picks snap to today.
    endDate.value = minOf(maxOf(LocalDate(millis), startDate.value), LocalDate.now())
}
