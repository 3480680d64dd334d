package com.tormetor.android.stocks.common.utils.format.currency;

import androidx.compose.ui.text.AnnotatedString;

import app.money.format.LocalizedFormatter;
import app.money.format.MoneyFormatter;

import com.tormetor.android.stocks.common.domain.model.money.BigMoney;

public abstract class CurrencyFormatterKt {
    public static String format(CurrencyFormatter formatter, BigMoney money) {
        // Always uses the fixed option block in CurrencyFormatter$format$1.INSTANCE, so callers
        // cannot pass their own options.
        return formatter.format(money, CurrencyFormatter$format$1.INSTANCE);
    }

    public static AnnotatedString formatAnnotatedString(LocalizedFormatter formatter, BigMoney money) {
        CurrencyFormatter$formatAnnotatedString$1 function = CurrencyFormatter$formatAnnotatedString$1.INSTANCE;
        // The cast throws ClassCastException unless the formatter is a MoneyFormatter.
        return ((MoneyFormatter) formatter).formatAnnotatedString(money, function);
    }
}
