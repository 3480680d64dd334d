/*
 * Builds, once at class load, a table that maps the ordinal of each ContentScreen constant to a
 * fixed case number from 1 to 9. Code can then branch on a screen by looking up its case number.
 * The ordinal of any constant not listed keeps the default 0.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext;

import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen;

public abstract class GlossaryScreenMapping {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$contentful$ContentScreen;

    static {
        // The table is sized from the enum's values, so every ordinal is a valid index. For
        // example, StockProductDetail maps to 1 wherever its ordinal falls.
        int[] ordinals = new int[ContentScreen.values().length];
        try {
            // Each entry has its own try block. A constant that cannot be resolved throws
            // NoSuchFieldError, and catching it skips only that one mapping instead of failing
            // class initialisation.
            ordinals[ContentScreen.StockProductDetail.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentScreen.EtfProductDetail.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentScreen.EtcProductDetail.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentScreen.CryptoProductDetail.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentScreen.AccountOverview.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentScreen.SelraLix.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentScreen.FirstInvestment.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentScreen.OrderReview.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentScreen.SavingsPlanReview.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$contentful$ContentScreen = ordinals;
    }
}
