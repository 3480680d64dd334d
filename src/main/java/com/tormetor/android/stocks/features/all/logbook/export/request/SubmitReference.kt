/*
 * Exposes the view model's submit to callers under the name submitRequest.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

internal fun RequestLogbookExportViewModel.submitRequest() = submit()
