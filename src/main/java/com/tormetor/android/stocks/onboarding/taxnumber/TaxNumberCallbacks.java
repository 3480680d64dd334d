/*
 * Empty callbacks interface; implementers need supply no methods.
 */
package com.tormetor.android.stocks.onboarding.taxnumber;

public interface TaxNumberCallbacks {
}
