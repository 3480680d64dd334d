/*
 * Declares an empty interface; implementing it requires no methods.
 */
package com.tormetor.android.stocks.features.all.logbook.details;

public interface LogbookDetailsListener {
}
