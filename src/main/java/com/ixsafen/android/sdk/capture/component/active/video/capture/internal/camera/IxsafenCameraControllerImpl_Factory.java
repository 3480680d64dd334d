/*
 * Builds IxsafenCameraControllerImpl objects. Each get() call takes one value from each of the
 * five stored providers and passes them to newInstance. newInstance calls the controller
 * constructor with new, so repeated get() calls return distinct controllers. The factory keeps no
 * state besides the providers.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorAvc;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.RecorderWrapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.persistentsurface.IsPersistentSurfaceSupportedUseCase;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

/**
 * Assembles IxsafenCameraControllerImpl from the camera wrapper, recorder, persistent-surface
 * check, face detector and schedulers.
 */
public final class IxsafenCameraControllerImpl_Factory implements Factory<IxsafenCameraControllerImpl> {
    /**
     * The fields are declared in alphabetical order, while the constructor parameters run camera,
     * recorder, persistent-surface check, face detector, schedulers; keep that parameter order
     * when adding a dependency.
     */
    private final Provider<CameraWrapper> cameraWrapperProvider;
    private final Provider<FaceDetectorAvc> faceDetectorProvider;
    private final Provider<IsPersistentSurfaceSupportedUseCase> isPersistentSurfaceSupportedUseCaseProvider;
    private final Provider<RecorderWrapper> recorderWrapperProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    /**
     * The parameters are matched to fields by type, not by position: provider2 is the recorder and
     * provider4 is the face detector. Swapping two of them would not compile, because their
     * generic types differ.
     */
    public IxsafenCameraControllerImpl_Factory(Provider<CameraWrapper> provider, Provider<RecorderWrapper> provider2, Provider<IsPersistentSurfaceSupportedUseCase> provider3, Provider<FaceDetectorAvc> provider4, Provider<SchedulersProvider> provider5) {
        this.cameraWrapperProvider = provider;
        this.recorderWrapperProvider = provider2;
        this.isPersistentSurfaceSupportedUseCaseProvider = provider3;
        this.faceDetectorProvider = provider4;
        this.schedulersProvider = provider5;
    }

    public static IxsafenCameraControllerImpl_Factory create(Provider<CameraWrapper> provider, Provider<RecorderWrapper> provider2, Provider<IsPersistentSurfaceSupportedUseCase> provider3, Provider<FaceDetectorAvc> provider4, Provider<SchedulersProvider> provider5) {
        return new IxsafenCameraControllerImpl_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Here schedulersProvider2 holds a SchedulersProvider value itself, not a Provider wrapper,
     * and is separate from the field named schedulersProvider.
     */
    public static IxsafenCameraControllerImpl newInstance(CameraWrapper cameraWrapper, RecorderWrapper recorderWrapper, IsPersistentSurfaceSupportedUseCase isPersistentSurfaceSupportedUseCase, FaceDetectorAvc faceDetectorAvc, SchedulersProvider schedulersProvider2) {
        return new IxsafenCameraControllerImpl(cameraWrapper, recorderWrapper, isPersistentSurfaceSupportedUseCase, faceDetectorAvc, schedulersProvider2);
    }

    @Override
    public IxsafenCameraControllerImpl get() {
        // Providers are called in constructor-parameter order, which differs from the field order;
        // if one throws, no later provider is asked and no controller is built.
        return newInstance(this.cameraWrapperProvider.get(), this.recorderWrapperProvider.get(), this.isPersistentSurfaceSupportedUseCaseProvider.get(), this.faceDetectorProvider.get(), this.schedulersProvider.get());
    }
}
