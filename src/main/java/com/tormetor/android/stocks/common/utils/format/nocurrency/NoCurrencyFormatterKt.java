/*
 * Provides shortcut calls that cast the formatter to MoneyFormatter and format without a currency,
 * each using one fixed, shared option-block singleton.
 */
package com.tormetor.android.stocks.common.utils.format.nocurrency;

import app.money.format.LocalizedFormatter;
import app.money.format.MoneyFormatter;

import com.tormetor.android.stocks.common.domain.model.money.BigMoney;

import java.math.BigDecimal;

public abstract class NoCurrencyFormatterKt {
    public static String format(LocalizedFormatter formatter, BigMoney money) {
        FormatNoCurrencyBuilder2 function = FormatNoCurrencyBuilder2.INSTANCE;
        // A LocalizedFormatter that is not a MoneyFormatter fails the cast with
        // ClassCastException.
        return ((MoneyFormatter) formatter).formatNoCurrency(money, function);
    }

    public static String formatWithPrecision(LocalizedFormatter formatter, BigDecimal amount, int precision) {
        FormatNoCurrencyBuilder1 function = FormatNoCurrencyBuilder1.INSTANCE;
        // precision becomes the decimalPlaces argument of the BigDecimal overload, so a precision
        // of 2 asks for two decimal places.
        return ((MoneyFormatter) formatter).formatNoCurrency(amount, precision, function);
    }
}
