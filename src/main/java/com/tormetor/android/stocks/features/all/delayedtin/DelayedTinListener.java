/*
 * Declares an empty interface; an implementing class has no methods to supply.
 */
package com.tormetor.android.stocks.features.all.delayedtin;

public interface DelayedTinListener {
}
