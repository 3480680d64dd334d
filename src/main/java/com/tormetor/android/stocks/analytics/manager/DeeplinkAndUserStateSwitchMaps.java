/*
 * Builds two int arrays indexed by enum ordinal that map DeeplinkPath and UserState constants to
 * case numbers starting at 1, so that switch code elsewhere branches on small fixed ints. Each
 * assignment has its own try block, so a constant missing at run time throws NoSuchFieldError and
 * leaves its slot at 0 instead of failing class initialisation. Constants not listed also keep 0,
 * which matches no case number.
 */
package com.tormetor.android.stocks.analytics.manager;

import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController;
import com.tormetor.android.stocks.user.contract.UserState;

// Ordinal lookup tables for when-expressions over DeeplinkPath and UserState.
public abstract class DeeplinkAndUserStateSwitchMaps {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$navigation$deeplinks$DeeplinkController$DeeplinkPath;
    public static final int[] $SwitchMap$com$tormetor$android$stocks$user$contract$UserState;

    static {
        // Sized from values() so every ordinal has a slot. For example, if DeeplinkPath had five
        // constants, the two unlisted ones would stay 0.
        int[] pathMap = new int[DeeplinkController.DeeplinkPath.values().length];
        try {
            pathMap[DeeplinkController.DeeplinkPath.PRICE_ALERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pathMap[DeeplinkController.DeeplinkPath.TIKKIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pathMap[DeeplinkController.DeeplinkPath.YAPILY_DEPOSIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$navigation$deeplinks$DeeplinkController$DeeplinkPath = pathMap;
        // The seven listed states get 1 to 7 in the order written here, which need not match their
        // ordinal order.
        int[] stateMap = new int[UserState.values().length];
        try {
            stateMap[UserState.GUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[UserState.ONBOARDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[UserState.WAITING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[UserState.DEPOSIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[UserState.READY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[UserState.BLOCKED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[UserState.DELETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$user$contract$UserState = stateMap;
    }
}
