/*
 * Dagger factory that builds CaptureFragmentPresenter from providers of a native detector, an
 * auto-capture helper and schedulers. get pulls one value from each provider on every call and
 * hands them to newInstance; create only stores the three providers, so no dependency is resolved
 * until get runs.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class CaptureFragmentPresenter_Factory implements Factory<CaptureFragmentPresenter> {
    private final Provider<NativeDetector> nativeDetectorProvider;

    private final Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    /**
     * The providers are kept unresolved; resolving them here would fix one detector and helper for
     * every presenter this factory makes.
     */
    public CaptureFragmentPresenter_Factory(Provider<NativeDetector> provider, Provider<DocumentAutoCaptureHelper> provider2, Provider<SchedulersProvider> provider3) {
        this.nativeDetectorProvider = provider;
        this.autocaptureHelperProvider = provider2;
        this.schedulersProvider = provider3;
    }

    @Override // com.ixsafen.javax.inject.Provider
    public CaptureFragmentPresenter get() {
        // A new presenter comes back on each call, while the detector, helper and schedulers are
        // shared only if their providers are scoped.
        return newInstance(this.nativeDetectorProvider.get(), this.autocaptureHelperProvider.get(), this.schedulersProvider.get());
    }

    public static CaptureFragmentPresenter_Factory create(Provider<NativeDetector> provider, Provider<DocumentAutoCaptureHelper> provider2, Provider<SchedulersProvider> provider3) {
        return new CaptureFragmentPresenter_Factory(provider, provider2, provider3);
    }

    /**
     * Argument order follows the presenter's constructor: detector, helper, then schedulers.
     */
    public static CaptureFragmentPresenter newInstance(NativeDetector nativeDetector, DocumentAutoCaptureHelper documentAutoCaptureHelper, SchedulersProvider schedulersProvider) {
        return new CaptureFragmentPresenter(nativeDetector, documentAutoCaptureHelper, schedulersProvider);
    }
}
