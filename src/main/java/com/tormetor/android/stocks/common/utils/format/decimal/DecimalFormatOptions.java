/*
 * Mutable decimal options: grouping starts on, while decimalPlaces and symbol start null.
 */
package com.tormetor.android.stocks.common.utils.format.decimal;

public final class DecimalFormatOptions {
    public Integer decimalPlaces;
    public String symbol;
    public boolean useGrouping = true;
}
