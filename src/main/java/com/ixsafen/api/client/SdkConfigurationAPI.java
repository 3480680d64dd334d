/*
 * Fetches the SDK configuration from the service for a given SDK version and SDK type version.
 */
package com.ixsafen.api.client;

import com.ixsafen.api.client.data.SdkConfiguration;

import io.reactivex.rxjava3.core.Single;

public class SdkConfigurationAPI {

    private final IxsafenService ixsafenService;

    public SdkConfigurationAPI(IxsafenService ixsafenService) {
        this.ixsafenService = ixsafenService;
    }

    /**
     * Both version strings go to the service unchanged, and its Single is returned as is.
     */
    public Single<SdkConfiguration> get(String ixsafenVersion, String sdkTypeVersion) {
        return ixsafenService.getSdkConfig(ixsafenVersion, sdkTypeVersion);
    }
}
