/*
 * Gson model holding one media id, which is written and read under the JSON key "media_id".
 */
package com.ixsafen.api.client.data;

import com.google.gson.annotations.SerializedName;

public class BinaryMediaUpload {

    @SerializedName("media_id")
    private String mediaId;

    public BinaryMediaUpload(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
