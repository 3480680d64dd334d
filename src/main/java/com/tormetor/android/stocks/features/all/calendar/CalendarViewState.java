/*
 * Empty interface for calendar view states; declares no members.
 */
package com.tormetor.android.stocks.features.all.calendar;

public interface CalendarViewState {
}
