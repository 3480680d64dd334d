/*
 * Maps UserState ordinals to case numbers: DELETED gives 1, BLOCKED gives 2, and every other
 * constant gives 0. Each store sits in its own try, so a constant missing at run time leaves its
 * slot at 0.
 */
package com.tormetor.android.stocks.features.all.tabbar;

import com.tormetor.android.stocks.user.contract.UserState;

public abstract class UserStateSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$user$contract$UserState;

    static {
        int[] map = new int[UserState.values().length];
        try {
            map[UserState.DELETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserState.BLOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$user$contract$UserState = map;
    }
}
