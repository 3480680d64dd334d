/*
 * Stores one raw Function1 at construction; its argument and return types go unchecked.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request;

import kotlin.jvm.functions.Function1;

public final class RequestLogbookExportCallbackHolder {

    public final Function1 callback;

    public RequestLogbookExportCallbackHolder(Function1 function1) {
        this.callback = function1;
    }
}
