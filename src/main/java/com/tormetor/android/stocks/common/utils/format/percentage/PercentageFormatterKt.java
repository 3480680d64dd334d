package com.tormetor.android.stocks.common.utils.format.percentage;

import app.money.format.LocalizedFormatter;
import app.money.format.MoneyFormatter;

import java.math.BigDecimal;

public abstract class PercentageFormatterKt {
    public static String formatPercentage(LocalizedFormatter formatter, BigDecimal amount) {
        // Always uses the empty FormatPercentageBuilder option block. The cast requires a
        // MoneyFormatter.
        FormatPercentageBuilder function = FormatPercentageBuilder.INSTANCE;
        return ((MoneyFormatter) formatter).formatPercentage(amount, function);
    }
}
