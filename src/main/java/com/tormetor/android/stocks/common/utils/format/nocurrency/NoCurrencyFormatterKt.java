package com.tormetor.android.stocks.common.utils.format.nocurrency;

import app.money.format.LocalizedFormatter;
import app.money.format.MoneyFormatter;

import com.tormetor.android.stocks.common.domain.model.money.BigMoney;

import java.math.BigDecimal;

public abstract class NoCurrencyFormatterKt {
    public static String format(LocalizedFormatter formatter, BigMoney money) {
        NoCurrencyFormatter$formatNoCurrency$2 function = NoCurrencyFormatter$formatNoCurrency$2.INSTANCE;
        // The cast makes any LocalizedFormatter other than a MoneyFormatter throw
        // ClassCastException.
        return ((MoneyFormatter) formatter).format(money, function);
    }

    public static String formatWithPrecision(LocalizedFormatter formatter, BigDecimal amount, int precision) {
        // Uses the $1 option block, distinct from the $2 block used for BigMoney above. Precision
        // is passed through unchanged.
        NoCurrencyFormatter$formatNoCurrency$1 function = NoCurrencyFormatter$formatNoCurrency$1.INSTANCE;
        return ((MoneyFormatter) formatter).formatWithPrecision(amount, precision, function);
    }
}
