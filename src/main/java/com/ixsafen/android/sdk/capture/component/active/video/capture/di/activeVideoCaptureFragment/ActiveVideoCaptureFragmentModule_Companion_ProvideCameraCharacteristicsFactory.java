/*
 * Obtains CameraCharacteristics from a CameraWrapper through
 * ActiveVideoCaptureFragmentModule.Companion. A fresh wrapper is taken from the provider on each
 * get call, and the module's result is passed to SafeParcelUtils.requireNonNullReturn before it is
 * returned.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment;

import android.hardware.camera2.CameraCharacteristics;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.CameraWrapper;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory implements Factory<CameraCharacteristics> {
    private final Provider<CameraWrapper> cameraWrapperProvider;

    @Override
    public CameraCharacteristics get() {
        // Because the wrapper is resolved on every call, the characteristics reflect whichever
        // CameraWrapper the provider currently supplies.
        return provideCameraCharacteristics(cameraWrapperProvider.get());
    }

    public ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory(Provider<CameraWrapper> provider) {
        this.cameraWrapperProvider = provider;
    }

    public static ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory create(Provider<CameraWrapper> provider) {
        return new ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory(provider);
    }

    public static CameraCharacteristics provideCameraCharacteristics(CameraWrapper cameraWrapper) {
        // The Companion object is called statically, so no module object needs to be stored in
        // this factory.
        CameraCharacteristics characteristics = ActiveVideoCaptureFragmentModule.Companion.provideCameraCharacteristics(cameraWrapper);
        SafeParcelUtils.requireNonNullReturn(characteristics);
        return characteristics;
    }
}
