/*
 * Declares a method-free interface, so any class can implement it without adding members.
 */
package com.tormetor.android.stocks.onboarding.signedagreements.list;

public interface SignedAgreementListCallbacks {
}
