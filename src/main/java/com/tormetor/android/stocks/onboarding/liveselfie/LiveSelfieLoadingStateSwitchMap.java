/*
 * Builds a table from each FullLoadingFragment.LoadingState ordinal to a switch case number:
 * SUCCESS gives 1, CLOSE gives 2, TIMEOUT gives 3, and any other state stays 0. A constant missing
 * at run time raises NoSuchFieldError, which is caught so that slot keeps 0.
 */
package com.tormetor.android.stocks.onboarding.liveselfie;

import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment;

public abstract class LiveSelfieLoadingStateSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$loading$FullLoadingFragment$LoadingState;

    static {
        int[] iArr = new int[FullLoadingFragment.LoadingState.values().length];
        try {
            iArr[FullLoadingFragment.LoadingState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FullLoadingFragment.LoadingState.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FullLoadingFragment.LoadingState.TIMEOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$app$loading$FullLoadingFragment$LoadingState = iArr;
    }
}
