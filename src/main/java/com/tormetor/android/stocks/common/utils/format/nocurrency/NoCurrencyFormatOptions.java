/*
 * Mutable options for currency-free formatting: includeCurrency starts true and style starts at
 * Default.
 */
package com.tormetor.android.stocks.common.utils.format.nocurrency;

import com.tormetor.android.stocks.common.utils.format.FormatStyle;

public final class NoCurrencyFormatOptions {
    public boolean includeCurrency = true;
    public FormatStyle style = FormatStyle.Default;
}
