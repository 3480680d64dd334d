/*
 * Gives Java callers the proof-of-ID reminder DataStore through a static getter that forwards to
 * getPoiReminderDataStore in PoiReminderDataStoreKtKt.
 */
package com.tormetor.android.stocks.onboarding.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.tormetor.android.stocks.onboarding.datastore.models.ProofOfIdReminder;

/** The companion of {@link ProofOfIdReminderDatastoreHandlerImpl}: the app's one reminder store. */
public final class ProofOfIdReminderDatastoreCompanion {

    /**
     * The companion argument is never read. The store returned depends only on the Context passed
     * in.
     */
    public static DataStore<ProofOfIdReminder> getDataStore(ProofOfIdReminderDatastoreCompanion companion, Context context) {
        return PoiReminderDataStoreKtKt.getPoiReminderDataStore(context);
    }
}
