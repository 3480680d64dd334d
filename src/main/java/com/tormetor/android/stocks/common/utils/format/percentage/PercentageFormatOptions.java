/*
 * Mutable percentage options: showSign starts true and decimalPlaces starts null.
 */
package com.tormetor.android.stocks.common.utils.format.percentage;

public final class PercentageFormatOptions {
    public Integer decimalPlaces;
    public boolean showSign = true;
}
