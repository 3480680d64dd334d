/*
 * Dagger factory that builds a CaptureFlowPresenter from providers of a liveness interactor, image
 * utilities and schedulers. get resolves each provider and passes the values to newInstance in
 * constructor order; create only wraps the providers, and newInstance lets callers construct
 * directly with dependencies they already hold.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor;
import com.ixsafen.android.sdk.capture.utils.ImageUtils;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class CaptureFlowPresenter_Factory implements Factory<CaptureFlowPresenter> {
    private final Provider<LivenessInteractor> livenessInteractorProvider;

    private final Provider<ImageUtils> imageUtilsProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    public CaptureFlowPresenter_Factory(Provider<LivenessInteractor> provider, Provider<ImageUtils> provider2, Provider<SchedulersProvider> provider3) {
        this.livenessInteractorProvider = provider;
        this.imageUtilsProvider = provider2;
        this.schedulersProvider = provider3;
    }

    @Override // com.ixsafen.javax.inject.Provider
    public CaptureFlowPresenter get() {
        // Each call asks every provider again, so whether instances are shared depends on how
        // those providers are scoped; this factory keeps no cached presenter.
        return newInstance(this.livenessInteractorProvider.get(), this.imageUtilsProvider.get(), this.schedulersProvider.get());
    }

    public static CaptureFlowPresenter_Factory create(Provider<LivenessInteractor> provider, Provider<ImageUtils> provider2, Provider<SchedulersProvider> provider3) {
        return new CaptureFlowPresenter_Factory(provider, provider2, provider3);
    }

    /**
     * Argument order must match the CaptureFlowPresenter constructor: interactor, image utilities,
     * then schedulers.
     */
    public static CaptureFlowPresenter newInstance(LivenessInteractor livenessInteractor, ImageUtils imageUtils, SchedulersProvider schedulersProvider) {
        return new CaptureFlowPresenter(livenessInteractor, imageUtils, schedulersProvider);
    }
}
