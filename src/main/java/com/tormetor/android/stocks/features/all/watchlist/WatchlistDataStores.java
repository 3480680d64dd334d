/*
 * Declares one DataStore of AssetHeadersData, kept in the file WatchlistAssetHeadersDataStore.pb
 * and serialized by AssetHeadersSerializer. getAssetHeadersDataStore reads it through the Kotlin
 * property delegate, with the Context as the receiver and the single property reference.
 */
package com.tormetor.android.stocks.features.all.watchlist;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersSerializer;

import kotlin.reflect.KProperty;

public abstract class WatchlistDataStores {

    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(WatchlistDataStores.class, "assetHeadersDataStore", "getAssetHeadersDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    /**
     * Built with no corruption handler and a migrations producer that returns an empty list for
     * any context. Its scope runs on the IO dispatcher under a SupervisorJob, so a failing child
     * job does not cancel the scope's other jobs.
     */
    public static final kotlin.properties.ReadOnlyProperty<android.content.Context, androidx.datastore.core.DataStore<com.tormetor.android.stocks.features.all.models.assetheaders.AssetHeadersData>> assetHeadersDataStore =
            androidx.datastore.DataStoreDelegateKt.dataStore("WatchlistAssetHeadersDataStore.pb", AssetHeadersSerializer.INSTANCE, null,
                    context -> java.util.Collections.emptyList(),
                    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null))));

    /** The watchlist's header store of the app's context. */
    public static androidx.datastore.core.DataStore<com.tormetor.android.stocks.features.all.models.assetheaders.AssetHeadersData> getAssetHeadersDataStore(android.content.Context context) {
        // Every call goes through the same static delegate, with the passed Context as its
        // receiver.
        return assetHeadersDataStore.getValue(context, $$delegatedProperties[0]);
    }
}
