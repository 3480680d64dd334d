/*
 * Fills two ordinal-indexed label arrays when the class is first initialized. UserState maps
 * WAITING to 1 and DEPOSIT to 2, and DeeplinkController.PaymentPath maps ACCEPT, DECLINE,
 * EXCEPTION and CANCEL to 1 through 4.
 */
package com.tormetor.android.stocks.app.navigation;

import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController;
import com.tormetor.android.stocks.user.contract.UserState;

public abstract class UserStatePaymentPathSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$user$contract$UserState;
    public static final int[] $SwitchMap$com$tormetor$android$stocks$navigation$deeplinks$DeeplinkController$PaymentPath;

    static {
        // Only WAITING and DEPOSIT get labels; every other UserState keeps 0, so a switch over
        // this array sends it to its default branch.
        int[] userStateMap = new int[UserState.values().length];
        try {
            userStateMap[UserState.WAITING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userStateMap[UserState.DEPOSIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$user$contract$UserState = userStateMap;
        // Each assignment sits in its own try, so one constant missing at run time leaves its slot
        // at 0 without stopping the rest.
        int[] paymentPathMap = new int[DeeplinkController.PaymentPath.values().length];
        try {
            paymentPathMap[DeeplinkController.PaymentPath.ACCEPT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentPathMap[DeeplinkController.PaymentPath.DECLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paymentPathMap[DeeplinkController.PaymentPath.EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paymentPathMap[DeeplinkController.PaymentPath.CANCEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$navigation$deeplinks$DeeplinkController$PaymentPath = paymentPathMap;
    }
}
