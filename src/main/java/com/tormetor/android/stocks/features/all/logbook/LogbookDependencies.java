/*
 * Declares an empty interface; implementing it requires no methods.
 */
package com.tormetor.android.stocks.features.all.logbook;

public interface LogbookDependencies {
}
