package com.tormetor.android.stocks.features.all.search.availablecash;

/**
 * Memberless; implementing it requires no methods.
 */
public interface AvailableCashDataSource {
}
