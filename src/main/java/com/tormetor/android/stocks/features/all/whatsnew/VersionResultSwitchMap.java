/*
 * Builds, once at class load, a table from VersionResult ordinals to case numbers: Newer maps to
 * 1, Equal to 2 and Older to 3.
 */
package com.tormetor.android.stocks.features.all.whatsnew;

import com.tormetor.android.stocks.common.utils.VersionResult;

/**
 * Ordinal lookup table used when switching over {@link VersionResult}.
 */
public abstract class VersionResultSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$utils$VersionResult;

    static {
        // Unlisted constants keep 0. Each write ignores NoSuchFieldError, so a constant missing at
        // run time leaves its slot at 0.
        int[] switchMap = new int[VersionResult.values().length];
        try {
            switchMap[VersionResult.Newer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[VersionResult.Equal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[VersionResult.Older.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$utils$VersionResult = switchMap;
    }
}
