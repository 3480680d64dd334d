/*
 * Builds FaceDetectorAvcImpl objects, whose only dependency is the schedulers object taken from
 * the stored Provider on each get() call.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.javax.inject.Provider;

public final class FaceDetectorAvcImpl_Factory implements com.ixsafen.dagger.internal.Factory<FaceDetectorAvcImpl> {
    private final Provider<SchedulersProvider> schedulersProvider;

    public FaceDetectorAvcImpl_Factory(Provider<SchedulersProvider> provider) {
        this.schedulersProvider = provider;
    }

    public static FaceDetectorAvcImpl_Factory create(Provider<SchedulersProvider> provider) {
        return new FaceDetectorAvcImpl_Factory(provider);
    }

    public static FaceDetectorAvcImpl newInstance(SchedulersProvider schedulersProvider2) {
        return new FaceDetectorAvcImpl(schedulersProvider2);
    }

    /**
     * Each call creates a new detector with new, even when the provider returns the same
     * schedulers object, so no detector is shared between calls here.
     */
    @Override
    public FaceDetectorAvcImpl get() {
        return newInstance(this.schedulersProvider.get());
    }
}
