/*
 * Declares an empty final class with no fields or methods.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request;

public final class RequestLogbookExportConstants {
}
