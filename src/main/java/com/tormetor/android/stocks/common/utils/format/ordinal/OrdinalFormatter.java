/*
 * Declares a locale-aware conversion of an int into its ordinal text.
 */
package com.tormetor.android.stocks.common.utils.format.ordinal;

import app.money.format.LocaleAware;

public interface OrdinalFormatter extends LocaleAware {
    String formatOrdinal(int number);
}
