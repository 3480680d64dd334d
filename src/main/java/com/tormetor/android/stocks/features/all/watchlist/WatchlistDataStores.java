package com.tormetor.android.stocks.features.all.watchlist;

import androidx.compose.ui.semantics.s_2;

import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersSerializer;

import kotlin.reflect.KProperty;

public abstract class WatchlistDataStores {

    /**
     * Declared with a Context receiver, matching the getter signature in the descriptor.
     */
    public static final KProperty[] $$delegatedProperties = {s_2.v(WatchlistDataStores.class, "assetHeadersDataStore", "getAssetHeadersDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    /**
     * Stored in WatchlistAssetHeadersDataStore.pb; renaming the file leaves earlier stored headers
     * unread.
     */
    public static final androidx.datastore.b_2 assetHeadersDataStore = androidx.datastore.a.a("WatchlistAssetHeadersDataStore.pb", AssetHeadersSerializer.instance);
}
