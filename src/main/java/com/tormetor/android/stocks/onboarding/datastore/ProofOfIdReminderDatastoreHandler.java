package com.tormetor.android.stocks.onboarding.datastore;

/**
 * Declares no members; the methods exist only on the implementation class.
 */
public interface ProofOfIdReminderDatastoreHandler {
}
