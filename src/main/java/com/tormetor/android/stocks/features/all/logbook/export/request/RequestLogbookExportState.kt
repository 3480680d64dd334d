/*
 * Snapshot of the export form: selected transaction types, date range, enabled and submittable
 * flags, and remaining request quota.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import com.tormetor.android.stocks.features.all.logbook.export.TransactionType

data class RequestLogbookExportState(
    val selectedTypes: List<TransactionType>,
    val startDate: DateInput,
    val endDate: DateInput,
    val enabled: Boolean,
    val submittable: Boolean,
    val requests: RequestQuota
)
