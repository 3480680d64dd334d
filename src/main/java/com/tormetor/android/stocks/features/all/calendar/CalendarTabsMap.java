/*
 * Maps a CalendarTabs ordinal to a case number: ExDividend gives 1 and Earnings 2, while tabs not
 * listed, or constants missing at run time, read 0.
 */
package com.tormetor.android.stocks.features.all.calendar;

/* Maps CalendarTabs ordinals to switch case labels. */
public abstract class CalendarTabsMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$calendar$CalendarTabs;

    static {
        int[] is = new int[CalendarTabs.values().length];
        try {
            is[CalendarTabs.ExDividend.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CalendarTabs.Earnings.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$features$all$calendar$CalendarTabs = is;
    }
}
