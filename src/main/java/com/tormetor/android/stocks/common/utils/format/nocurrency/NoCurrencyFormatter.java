/*
 * Declares locale-aware formatting without a currency, either from a BigMoney or from a BigDecimal
 * with explicit decimal places, each adjusted by a block that mutates NoCurrencyFormatOptions.
 */
package com.tormetor.android.stocks.common.utils.format.nocurrency;

import app.money.format.LocaleAware;

import com.tormetor.android.stocks.common.domain.model.money.BigMoney;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NoCurrencyFormatter extends LocaleAware {
    String formatNoCurrency(BigMoney money, Function1<? super NoCurrencyFormatOptions, Unit> options);

    String formatNoCurrency(BigDecimal number, int decimalPlaces, Function1<? super NoCurrencyFormatOptions, Unit> options);
}
