package com.tormetor.android.stocks.onboarding.datastore

import android.content.Context

/**
 * Data store for the POI reminder, bound to a [Context]
 */
internal val Context.poiReminderDataStore by
    PoiReminderDataStoreHolder.poiReminderDataStoreDelegate
