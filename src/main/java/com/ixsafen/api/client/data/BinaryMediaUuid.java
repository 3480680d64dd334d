/*
 * Holds one uuid string under the JSON key "uuid"; BinaryMedia nests it under "binary_media".
 */
package com.ixsafen.api.client.data;

import com.google.gson.annotations.SerializedName;

public class BinaryMediaUuid {

    @SerializedName("uuid")
    private String uuid;

    public BinaryMediaUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

}
