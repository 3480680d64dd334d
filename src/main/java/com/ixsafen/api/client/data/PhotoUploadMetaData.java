/*
 * Upload metadata for one photo: the on-device check results, the device description, the SDK
 * configuration and the number of takes, serialized with Gson under snake_case keys. The
 * constructor receives the check results as separate values and folds them into a single
 * PhotoDetection.
 */
package com.ixsafen.api.client.data;

import com.google.gson.annotations.SerializedName;

public class PhotoUploadMetaData {

    @SerializedName("on_device_processing_result")
    private final PhotoDetection photoDetection;

    @SerializedName("system")
    private final DeviceSystem deviceSystem;

    @SerializedName("configuration")
    private final SdkConfiguration configuration;

    /**
     * Sent as "take_count"; this class has no getter for it, so it is only written out.
     */
    @SerializedName("take_count")
    private final int photoTakenCount;


    public PhotoUploadMetaData(Boolean isValid, PhotoDetection.BlurDetection blurDetection, String glareDetection, String cropDetection,
                               DeviceSystem deviceSystem, String icao, SdkConfiguration configuration, int photoTakenCount) {

        this.photoDetection = new PhotoDetection(isValid, blurDetection, glareDetection, cropDetection, icao);
        this.deviceSystem = deviceSystem;
        this.configuration = configuration;
        this.photoTakenCount = photoTakenCount;
    }

    public PhotoDetection getPhotoDetection() {
        return photoDetection;
    }
}
