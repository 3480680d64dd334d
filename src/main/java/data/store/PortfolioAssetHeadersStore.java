/*
 * Declares one DataStore of AssetHeadersData, stored in the file PortfolioAssetHeadersDataStore.pb
 * and encoded by AssetHeadersSerializer. It has a null corruption handler and no migrations, and
 * runs its work in a scope on the IO dispatcher under a SupervisorJob. getAssetHeadersDataStore
 * gets it by passing a Context and the reference in properties[0] to the delegate.
 */
package data.store;

import android.content.Context;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.datastore.DataStoreDelegateKt;
import androidx.datastore.core.DataStore;

import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersSerializer;
import com.tormetor.android.stocks.features.all.models.assetheaders.AssetHeadersData;

import java.util.Collections;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class PortfolioAssetHeadersStore {
    /**
     * Property reference that the delegate receives on every read; index 0 is its only entry.
     */
    public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(PortfolioAssetHeadersStore.class, "assetHeadersDataStore",
            "getAssetHeadersDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    // Delegate backing the assetHeadersDataStore extension property
    public static final ReadOnlyProperty<Context, DataStore<AssetHeadersData>> assetHeadersDataStore =
            DataStoreDelegateKt.dataStore("PortfolioAssetHeadersDataStore.pb", AssetHeadersSerializer.INSTANCE, null,
                    context -> Collections.emptyList(),
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));

    /** The portfolio's header store of the app's context. */
    public static DataStore<AssetHeadersData> getAssetHeadersDataStore(Context context) {
        // Every call goes through the same static delegate, passing the caller's Context and this
        // one reference.
        return assetHeadersDataStore.getValue(context, properties[0]);
    }
}
