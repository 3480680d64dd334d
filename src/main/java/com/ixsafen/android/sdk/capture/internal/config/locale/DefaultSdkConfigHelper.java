package com.ixsafen.android.sdk.capture.internal.config.locale;

import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.api.client.data.SdkConfiguration;

import k2.j_2;

import ms.x_2;

/**
 * Stateless singleton, reached through INSTANCE.
 */
public final class DefaultSdkConfigHelper {
    public static final DefaultSdkConfigHelper INSTANCE = new DefaultSdkConfigHelper();

    private DefaultSdkConfigHelper() {
    }

    /**
     * One on-device validation at validationLevel, applied to "ALL". Document capture timing and
     * the two experimental flags are read from ixsafenRemoteConfig on each call. The last argument
     * is always "local".
     */
    public final SdkConfiguration defaultSDKConfiguration(int validationLevel, IxsafenRemoteConfig ixsafenRemoteConfig) {
        j_2.e(ixsafenRemoteConfig, "ixsafenRemoteConfig");
        return new SdkConfiguration(new SdkConfiguration.Validations(new SdkConfiguration.Validations.OnDevice(new SdkConfiguration.Validations.OnDevice.ValidationType(validationLevel, x_2.listOf(new SdkConfiguration.Validations.OnDevice.ValidationType.AppliesTo("ALL"))))), new SdkConfiguration.DocumentCapture(ixsafenRemoteConfig.getDocumentVideoRecordingFlashTurnOnMillisecond(), ixsafenRemoteConfig.getDocumentVideoRecordingDuration()), new SdkConfiguration.ExperimentalFeatures(ixsafenRemoteConfig.isImageQualityServiceEnabled(), ixsafenRemoteConfig.isMultiImageCaptureEnabled()), "local");
    }
}
