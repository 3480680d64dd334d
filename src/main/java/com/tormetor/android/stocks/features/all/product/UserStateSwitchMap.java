/*
 * Builds a table when the class is first initialized that turns UserState ordinals into case
 * numbers: DEPOSIT gives 1, BLOCKED 2, READY 3 and every other state 0. Each assignment has its
 * own catch, so a listed constant missing at run time is skipped while the others still fill.
 */
package com.tormetor.android.stocks.features.all.product;

import com.tormetor.android.stocks.user.contract.UserState;

// Maps UserState ordinals to switch case indexes.
public abstract class UserStateSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$user$contract$UserState;

    static {
        int[] map = new int[UserState.values().length];
        try {
            map[UserState.DEPOSIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserState.BLOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserState.READY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$user$contract$UserState = map;
    }
}
