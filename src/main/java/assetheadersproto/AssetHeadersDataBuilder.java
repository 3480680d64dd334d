/*
 * Builds AssetHeadersData messages from the default instance, adding entries to the is_expanded
 * map.
 */
package assetheadersproto;

import com.google.protobuf.GeneratedMessageLite;
import com.tormetor.android.stocks.features.all.models.assetheaders.AssetHeadersData;

/**
 * Builder of the {@link AssetHeadersData} message: the expanded state of each header key.
 */
public final class AssetHeadersDataBuilder
        extends GeneratedMessageLite.Builder<AssetHeadersData, AssetHeadersDataBuilder> {

    public AssetHeadersDataBuilder() {
        super(AssetHeadersData.getDefaultInstance());
    }

    public AssetHeadersDataBuilder putIsExpanded(String key, boolean value) {
        // Throws NullPointerException for a null key before the message is touched.
        key.getClass();
        copyOnWrite();
        // Put replaces an earlier value for the same key, so the last call wins.
        AssetHeadersData.mutableIsExpandedMapOf(instance).put(key, value);
        return this;
    }
}
