/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request;

public interface RequestLogbookExportAction {
}
