/*
 * Declares an empty abstract class that has no members or behavior.
 */
package com.tormetor.android.stocks.features.all.logbook;

public abstract class LogbookBase {
}
