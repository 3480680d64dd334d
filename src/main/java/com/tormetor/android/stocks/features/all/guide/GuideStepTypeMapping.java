/*
 * Builds, once at class load, a table that maps the ordinal of each GettingStartedStep.StepType
 * constant to a fixed case number from 1 to 8. Code can then branch on a step type by looking up
 * its case number. The ordinal of any constant not listed keeps the default 0.
 */
package com.tormetor.android.stocks.features.all.guide;

import com.tormetor.android.stocks.app.guide.GettingStartedStep;

public abstract class GuideStepTypeMapping {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$guide$GettingStartedStep$StepType;

    static {
        // The table is sized from the enum's values, so every ordinal is a valid index. For
        // example, SETUP_INVESTMENT_PLAN maps to 1 and EXPLORE_ETF maps to 8, whatever their
        // ordinals are.
        int[] ordinals = new int[GettingStartedStep.StepType.values().length];
        // Each entry has its own try block. A constant that cannot be resolved throws
        // NoSuchFieldError, and catching it skips only that mapping instead of failing class
        // initialisation.
        try {
            ordinals[GettingStartedStep.StepType.SETUP_INVESTMENT_PLAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GettingStartedStep.StepType.CREATE_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GettingStartedStep.StepType.DEPOSIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GettingStartedStep.StepType.MOST_TRADED_STOCKS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GettingStartedStep.StepType.FIND_SECURITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GettingStartedStep.StepType.APPLICATION_PENDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GettingStartedStep.StepType.PLACE_TRADE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GettingStartedStep.StepType.EXPLORE_ETF.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$features$all$guide$GettingStartedStep$StepType = ordinals;
    }
}
