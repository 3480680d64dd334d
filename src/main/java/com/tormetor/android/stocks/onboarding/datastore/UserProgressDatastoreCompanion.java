/*
 * Gives Java callers the onboarding progress DataStore through a static getter that forwards to
 * getCurrentProgressDataStore in CurrentProgressDataStoreKtKt.
 */
package com.tormetor.android.stocks.onboarding.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.tormetor.android.stocks.onboarding.datastore.models.CurrentUserProgress;

/** The companion of {@link UserProgressDatastoreHandlerImpl}: the app's one progress store. */
public final class UserProgressDatastoreCompanion {

    /**
     * The companion argument is never read. The store returned depends only on the Context passed
     * in.
     */
    public static DataStore<CurrentUserProgress> getDataStore(UserProgressDatastoreCompanion companion, Context context) {
        return CurrentProgressDataStoreKtKt.getCurrentProgressDataStore(context);
    }
}
