/*
 * Declares an interface with no members for available-cash actions.
 */
package com.tormetor.android.stocks.features.all.search.availablecash;

public interface AvailableCashAction {
}
