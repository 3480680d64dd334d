/*
 * Declares locale-aware percentage formatting of a BigDecimal, with options set by a block that
 * mutates PercentageFormatOptions.
 */
package com.tormetor.android.stocks.common.utils.format.percentage;

import app.money.format.LocaleAware;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PercentageFormatter extends LocaleAware {
    String formatPercentage(BigDecimal number, Function1<? super PercentageFormatOptions, Unit> options);
}
