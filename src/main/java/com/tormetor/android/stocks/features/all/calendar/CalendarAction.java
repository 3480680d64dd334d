/*
 * Abstract base for calendar actions such as WeeksAheadSelected; declares nothing.
 */
package com.tormetor.android.stocks.features.all.calendar;

public abstract class CalendarAction {
}
