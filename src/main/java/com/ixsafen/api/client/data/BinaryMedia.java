/*
 * Gson request wrapper that nests a BinaryMediaUuid under the "binary_media" key, so it serializes
 * as {"binary_media":{"uuid":...}}.
 */
package com.ixsafen.api.client.data;

import com.google.gson.annotations.SerializedName;

public class BinaryMedia {

    @SerializedName("binary_media")
    private BinaryMediaUuid uuid;

    public BinaryMedia(BinaryMediaUuid uuid) {
        this.uuid = uuid;
    }

    /**
     * Takes one uuid string, wraps it in a BinaryMediaUuid and then in a BinaryMedia.
     */
    public static BinaryMedia fromBinaryMediaUuidList(String uuid) {
        BinaryMediaUuid binaryMediaUuid = new BinaryMediaUuid(uuid);
        return new BinaryMedia(binaryMediaUuid);
    }

    public BinaryMediaUuid getUuid() {
        return uuid;
    }
}
