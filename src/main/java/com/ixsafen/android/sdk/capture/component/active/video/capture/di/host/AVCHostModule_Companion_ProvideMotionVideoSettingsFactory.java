/*
 * Supplies the motion video settings for injection by deriving them from remote configuration.
 * get() takes an IxsafenRemoteConfig from its provider and passes it to the static
 * provideMotionVideoSettings. That method asks AVCHostModule.Companion for the settings and checks
 * them for null before returning them.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.api.client.data.SdkConfiguration;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

/**
 * Supplies the motion video settings that AVCHostModule.Companion derives from IxsafenRemoteConfig.
 * CameraWrapperImpl_Factory takes this type as a dependency.
 */
public final class AVCHostModule_Companion_ProvideMotionVideoSettingsFactory implements Factory<SdkConfiguration.MotionCapture.MotionVideoSettings> {
    /**
     * Read on every get() call, so the settings follow whatever remote config object the provider
     * returns at that moment; this factory keeps no copy of earlier results.
     */
    private final Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider;

    public AVCHostModule_Companion_ProvideMotionVideoSettingsFactory(Provider<IxsafenRemoteConfig> provider) {
        this.ixsafenRemoteConfigProvider = provider;
    }

    public static AVCHostModule_Companion_ProvideMotionVideoSettingsFactory create(Provider<IxsafenRemoteConfig> provider) {
        return new AVCHostModule_Companion_ProvideMotionVideoSettingsFactory(provider);
    }

    /**
     * Usable without a factory instance when a remote config is already at hand; for the same
     * config it returns what get() would return, since get() delegates here.
     */
    public static SdkConfiguration.MotionCapture.MotionVideoSettings provideMotionVideoSettings(IxsafenRemoteConfig ixsafenRemoteConfig) {
        SdkConfiguration.MotionCapture.MotionVideoSettings motionVideoSettings = AVCHostModule.Companion.provideMotionVideoSettings(ixsafenRemoteConfig);
        // The provided instance must not be null.
        SafeParcelUtils.requireNonNullReturn(motionVideoSettings);
        return motionVideoSettings;
    }

    @Override
    public SdkConfiguration.MotionCapture.MotionVideoSettings get() {
        return provideMotionVideoSettings(this.ixsafenRemoteConfigProvider.get());
    }
}
