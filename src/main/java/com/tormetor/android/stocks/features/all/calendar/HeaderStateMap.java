/*
 * Maps a HeaderState ordinal to a case number: Visible gives 1 and Invisible 2, while any other
 * constant, or one missing at run time, reads 0.
 */
package com.tormetor.android.stocks.features.all.calendar;

/* Maps HeaderState ordinals to switch case labels. */
public abstract class HeaderStateMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$calendar$HeaderState;

    static {
        int[] is = new int[HeaderState.values().length];
        try {
            is[HeaderState.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HeaderState.Invisible.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$features$all$calendar$HeaderState = is;
    }
}
