/*
 * Empty interface with no methods; it declares no callbacks of its own.
 */
package com.tormetor.android.stocks.features.all.experimental;

public interface OrderTagListener {
}
