/*
 * Provides two distinct instances of a stateless class; having no fields or equals override, they
 * differ only by identity.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request;

public final class RequestLogbookExportActionImpl implements RequestLogbookExportAction {

    public static final RequestLogbookExportActionImpl primary = new RequestLogbookExportActionImpl();

    public static final RequestLogbookExportActionImpl secondary = new RequestLogbookExportActionImpl();
}
