/*
 * Declares no methods; implementing it adds no obligations.
 */
package com.tormetor.android.stocks.onboarding.taxnumber.info;

public interface TaxNumberInfoCallbacks {
}
