/*
 * Builds, once at class load, a table from State ordinals to the case numbers 1, 2 and 3 for
 * LOADING, ERROR and SUCCESS, so a switch over State can branch on fixed numbers.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw.loading;

/**
 * Ordinal lookup table used when switching over {@link WithdrawLoadingFragment.State}.
 */
public abstract class WithdrawLoadingStateMapping {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$transfer$withdraw$loading$WithdrawLoadingFragment$State;

    static {
        // The array is sized from values(), so any constant not listed below keeps 0. Each write
        // swallows NoSuchFieldError, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        int[] switchMap = new int[WithdrawLoadingFragment.State.values().length];
        try {
            switchMap[WithdrawLoadingFragment.State.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[WithdrawLoadingFragment.State.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[WithdrawLoadingFragment.State.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$features$all$transfer$withdraw$loading$WithdrawLoadingFragment$State = switchMap;
    }
}
