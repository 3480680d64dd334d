package com.tormetor.android.stocks.onboarding.signedagreements.reader;

/**
 * Declares no members, so any class can implement it without adding code.
 */
public interface SignedAgreementReaderCallbacks {
}
