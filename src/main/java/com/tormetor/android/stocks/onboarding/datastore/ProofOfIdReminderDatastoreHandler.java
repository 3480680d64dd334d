package com.tormetor.android.stocks.onboarding.datastore;

import repository.ProofOfIdReminderRepository;

/**
 * The reminder store, as the reminder screens and the alarm receiver see it.
 */
public interface ProofOfIdReminderDatastoreHandler extends ProofOfIdReminderRepository {
}
