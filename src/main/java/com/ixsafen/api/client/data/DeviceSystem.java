/*
 * Describes the device a photo upload came from: build fingerprint, model, manufacturer, brand,
 * product, hardware, Android API level and Android version string. Every value is set only through
 * the constructor and read back through getters. PhotoUploadMetaData serializes this object under
 * its "system" key.
 */
package com.ixsafen.api.client.data;

import com.google.gson.annotations.SerializedName;

public class DeviceSystem {

    @SerializedName("fingerprint")
    private String fingerprint;

    @SerializedName("model")
    private String model;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("brand")
    private String brand;

    @SerializedName("product")
    private String product;

    @SerializedName("hardware")
    private String hardware;

    /**
     * Unlike the snake_case keys used elsewhere in this package, these two keys are camelCase, so
     * the JSON reads "androidApiLevel" and "androidVersionNumber".
     */
    @SerializedName("androidApiLevel")
    private int androidApiLevel;

    @SerializedName("androidVersionNumber")
    private String androidVersionNumber;

    /**
     * Six String parameters come before the int API level, and swapping two of them still compiles
     * because they share a type, so the argument order must match exactly.
     */
    public DeviceSystem(String fingerprint, String model, String manufacturer, String brand, String product, String hardware, int androidApiLevel, String androidVersionNumber) {
        this.fingerprint = fingerprint;
        this.model = model;
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.product = product;
        this.hardware = hardware;
        this.androidApiLevel = androidApiLevel;
        this.androidVersionNumber = androidVersionNumber;
    }

    public int getAndroidApiLevel() {
        return androidApiLevel;
    }

    public String getAndroidVersionNumber() {
        return androidVersionNumber;
    }

    public String getBrand() {
        return brand;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getHardware() {
        return hardware;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getProduct() {
        return product;
    }
}
