/*
 * Maps UserState ordinals to case numbers: GUEST gives 1, ONBOARDING gives 2, and every other
 * constant gives 0. Each store sits in its own try, so a constant missing at run time leaves its
 * slot at 0.
 */
package com.tormetor.android.stocks.features.all.tabbar;

import com.tormetor.android.stocks.user.contract.UserState;

public abstract class UserStateRoutingMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$user$contract$UserState;

    static {
        int[] map = new int[UserState.values().length];
        try {
            map[UserState.GUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserState.ONBOARDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$user$contract$UserState = map;
    }
}
