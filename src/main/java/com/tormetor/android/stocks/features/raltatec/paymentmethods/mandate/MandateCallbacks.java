/*
 * Declares nothing; it exists as a type with no required methods.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate;

public interface MandateCallbacks {
}
