/*
 * Holds the same FollowStatus mapping as FollowStatusSwitchMap: NOT_FOLLOWING gives 1, FOLLOWING
 * gives 2 and LOADING gives 3. Unlisted constants read 0. The two arrays are separate objects.
 */
package com.tormetor.android.stocks.ui.button;

public abstract class FollowStatusSwitchTable {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$ui$button$FollowStatus = new int[com.tormetor.android.stocks.ui.button.FollowStatus.values().length];

    static {
        // The try blocks are separate, so one missing constant only zeroes its own slot and the
        // later stores still run.
        try {
            $SwitchMap$com$tormetor$android$stocks$ui$button$FollowStatus[com.tormetor.android.stocks.ui.button.FollowStatus.NOT_FOLLOWING.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError e) {}

        try {
            $SwitchMap$com$tormetor$android$stocks$ui$button$FollowStatus[com.tormetor.android.stocks.ui.button.FollowStatus.FOLLOWING.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError e) {}

        try {
            $SwitchMap$com$tormetor$android$stocks$ui$button$FollowStatus[com.tormetor.android.stocks.ui.button.FollowStatus.LOADING.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError e) {}
    }
}
