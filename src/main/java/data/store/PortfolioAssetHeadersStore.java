package data.store;

import androidx.compose.ui.semantics.s_2;
import androidx.datastore.b_2;

import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersSerializer;

import kotlin.reflect.KProperty;

public abstract class PortfolioAssetHeadersStore {
    /**
     * properties[0] describes assetHeadersDataStore. The store persists to
     * PortfolioAssetHeadersDataStore.pb and is encoded with AssetHeadersSerializer.
     */
    public static final KProperty[] properties = {s_2.v(PortfolioAssetHeadersStore.class, "assetHeadersDataStore",
            "getAssetHeadersDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    // Delegate backing the assetHeadersDataStore extension property
    public static final b_2 assetHeadersDataStore = androidx.datastore.a.a("PortfolioAssetHeadersDataStore.pb",
            AssetHeadersSerializer.INSTANCE);
}
