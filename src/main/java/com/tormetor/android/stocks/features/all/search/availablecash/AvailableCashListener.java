/*
 * Declares an interface with no members; implementing it requires nothing.
 */
package com.tormetor.android.stocks.features.all.search.availablecash;

public interface AvailableCashListener {
}
