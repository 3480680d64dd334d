/*
 * Empty marker interface, implemented by CalendarViewModelHolder.
 */
package com.tormetor.android.stocks.features.all.calendar;

public interface CalendarViewModelContract {
}
