package com.tormetor.android.stocks.common.utils.format.nocurrency;

import app.money.format.LocaleAware;

import com.tormetor.android.stocks.common.domain.model.money.BigMoney;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

public interface NoCurrencyFormatter extends LocaleAware {
    String format(BigMoney money, Function1 options);

    /**
     * Here decimalPlaces is passed directly rather than through options.
     */
    String formatWithPrecision(BigDecimal number, int decimalPlaces, Function1 options);
}
