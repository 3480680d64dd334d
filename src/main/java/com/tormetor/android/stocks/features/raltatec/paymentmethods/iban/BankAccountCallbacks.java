/*
 * Declares no methods, so any class can implement it freely.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban;

public interface BankAccountCallbacks {
}
