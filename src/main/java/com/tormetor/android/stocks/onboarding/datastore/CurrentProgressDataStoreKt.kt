package com.tormetor.android.stocks.onboarding.datastore

import android.content.Context

/**
 * Data store for the current user progress, bound to a [Context]
 */
internal val Context.currentProgressDataStore by
    CurrentProgressDataStoreHolder.currentProgressDataStoreDelegate
