package com.tormetor.android.stocks.onboarding.datastore

import androidx.datastore.dataStore
import serializers.DatastoreSerializers

/** The reminder store of the ID-scan "finish later" options, in proof_of_id_reminder.pb. */
internal object PoiReminderDataStoreHolder {
    val poiReminderDataStoreDelegate =
        dataStore("proof_of_id_reminder.pb", DatastoreSerializers.PROOF_OF_ID_REMINDER_SERIALIZER)
}

/** The store of the user's onboarding section and percentage, in user_progress_store.pb. */
internal object CurrentProgressDataStoreHolder {
    val currentProgressDataStoreDelegate =
        dataStore("user_progress_store.pb", DatastoreSerializers.USER_PROGRESS_SERIALIZER)
}
