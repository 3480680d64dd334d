/*
 * Declares locale-aware decimal parsing from text and formatting to text, with options set by a
 * block that mutates DecimalFormatOptions.
 */
package com.tormetor.android.stocks.common.utils.format.decimal;

import app.money.format.LocaleAware;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DecimalFormatter extends LocaleAware {
    BigDecimal parse(String text);

    String format(BigDecimal d, Function1<? super DecimalFormatOptions, Unit> options);
}
