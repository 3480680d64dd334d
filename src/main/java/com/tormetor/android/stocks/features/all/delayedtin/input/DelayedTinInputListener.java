/*
 * Declares an empty interface with no members for implementers to provide.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input;

public interface DelayedTinInputListener {
}
