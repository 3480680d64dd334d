/*
 * Builds, once at class load, a table indexed by GettingStartedStep.StepType ordinal. It numbers
 * eight step types from 1 to 8, with CREATE_ACCOUNT first and SETUP_INVESTMENT_PLAN last.
 */
package com.tormetor.android.stocks.features.all.search.guideentry;

import com.tormetor.android.stocks.app.guide.GettingStartedStep;

// Ordinal lookup table used by switches over GettingStartedStep.StepType.
public abstract class GettingStartedStepMapping {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$guide$GettingStartedStep$StepType;

    static {
        // Any step type not among the eight, or missing at run time, keeps 0. For example, if
        // DEPOSIT were absent, the error would be caught and its slot would stay 0 rather than 3.
        int[] is = new int[GettingStartedStep.StepType.values().length];
        try {
            is[GettingStartedStep.StepType.CREATE_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GettingStartedStep.StepType.APPLICATION_PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GettingStartedStep.StepType.DEPOSIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[GettingStartedStep.StepType.FIND_SECURITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[GettingStartedStep.StepType.MOST_TRADED_STOCKS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[GettingStartedStep.StepType.PLACE_TRADE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[GettingStartedStep.StepType.EXPLORE_ETF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[GettingStartedStep.StepType.SETUP_INVESTMENT_PLAN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The table is assigned only after every slot is filled, so readers see the complete
        // table.
        $SwitchMap$com$tormetor$android$stocks$features$all$guide$GettingStartedStep$StepType = is;
    }
}
