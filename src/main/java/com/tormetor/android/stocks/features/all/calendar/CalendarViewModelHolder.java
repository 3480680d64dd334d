/*
 * Keeps the SecurityStatsApi passed to its constructor in a public final field and has no other
 * behaviour.
 */
package com.tormetor.android.stocks.features.all.calendar;

import api.SecurityStatsApi;

public final class CalendarViewModelHolder implements CalendarViewModelContract {
    public final SecurityStatsApi securityStatsApi;

    public CalendarViewModelHolder(SecurityStatsApi securityStatsApi) {
        this.securityStatsApi = securityStatsApi;
    }
}
