/*
 * Maps FollowStatus ordinals to case numbers for a switch: NOT_FOLLOWING gives 1, FOLLOWING gives
 * 2 and LOADING gives 3. A constant that is not listed reads 0, so a switch over this array falls
 * to its default branch.
 */
package com.tormetor.android.stocks.ui.button;

public abstract class FollowStatusSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$ui$button$FollowStatus = new int[com.tormetor.android.stocks.ui.button.FollowStatus.values().length];

    static {
        // Each store is guarded separately, so a NoSuchFieldError for one constant leaves that
        // slot at 0 and the rest still fill.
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
