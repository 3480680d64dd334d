/*
 * Two-value choice passed to PriceField as its alignment argument, as PriceFieldLambda2 does.
 */
package com.tormetor.android.stocks.ui.text.price

enum class PriceFieldAlignment {
    Start,
    End;
}
