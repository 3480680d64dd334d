/*
 * Builds a new CameraWrapperImpl from an Android Context and the motion video settings, asking
 * each provider for a value every time get() is called.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import android.content.Context;

import com.ixsafen.api.client.data.SdkConfiguration;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class CameraWrapperImpl_Factory implements Factory<CameraWrapperImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<SdkConfiguration.MotionCapture.MotionVideoSettings> motionVideoSettingsProvider;

    public CameraWrapperImpl_Factory(Provider<Context> provider, Provider<SdkConfiguration.MotionCapture.MotionVideoSettings> provider2) {
        this.contextProvider = provider;
        this.motionVideoSettingsProvider = provider2;
    }

    public static CameraWrapperImpl_Factory create(Provider<Context> provider, Provider<SdkConfiguration.MotionCapture.MotionVideoSettings> provider2) {
        return new CameraWrapperImpl_Factory(provider, provider2);
    }

    /**
     * Passes the arguments straight to the constructor with no checks of its own, so code outside
     * injection can supply its own context and settings.
     */
    public static CameraWrapperImpl newInstance(Context context, SdkConfiguration.MotionCapture.MotionVideoSettings motionVideoSettings) {
        return new CameraWrapperImpl(context, motionVideoSettings);
    }

    @Override
    public CameraWrapperImpl get() {
        // The context is fetched before the settings, in the same order as the constructor
        // parameters.
        return newInstance(this.contextProvider.get(), this.motionVideoSettingsProvider.get());
    }
}
