/*
 * Provides shortcut calls that format a BigMoney with default settings by passing an option block
 * that changes nothing.
 */
package com.tormetor.android.stocks.common.utils.format.currency;

import androidx.compose.ui.text.AnnotatedString;

import app.money.format.LocalizedFormatter;
import app.money.format.MoneyFormatter;

import com.tormetor.android.stocks.common.domain.model.money.BigMoney;

import kotlin.Unit;

public abstract class CurrencyFormatterKt {
    public static String format(CurrencyFormatter formatter, BigMoney money) {
        // Always uses an empty option block, so callers cannot pass their own options.
        return formatter.format(money, options -> Unit.INSTANCE);
    }

    public static AnnotatedString formatAnnotatedString(LocalizedFormatter formatter, BigMoney money) {
        // The cast means any LocalizedFormatter that is not a MoneyFormatter throws
        // ClassCastException here, before any formatting happens.
        return ((MoneyFormatter) formatter).formatAnnotatedString(money, options -> Unit.INSTANCE);
    }
}
