/*
 * Supplies ActiveVideoCaptureApi objects for injection. get() takes an IxsafenFetcher from the
 * stored provider and passes it to the static provideActiveVideoCaptureApi. That method asks
 * AVCHostModule.Companion to build the API and checks the result for null before returning it.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.ActiveVideoCaptureApi;
import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

/**
 * Dagger factory that supplies the ActiveVideoCaptureApi built by AVCHostModule.Companion from an
 * IxsafenFetcher.
 */
public final class AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory implements Factory<ActiveVideoCaptureApi> {
    private final Provider<IxsafenFetcher> ixsafenFetcherProvider;

    public AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory(Provider<IxsafenFetcher> provider) {
        this.ixsafenFetcherProvider = provider;
    }

    public static AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory create(Provider<IxsafenFetcher> provider) {
        return new AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory(provider);
    }

    /**
     * Calls AVCHostModule.Companion directly, so it works without a factory instance or provider
     * when a fetcher is already at hand.
     */
    public static ActiveVideoCaptureApi provideActiveVideoCaptureApi(IxsafenFetcher ixsafenFetcher) {
        ActiveVideoCaptureApi activeVideoCaptureApi = AVCHostModule.Companion.provideActiveVideoCaptureApi(ixsafenFetcher);
        // The provided instance must not be null.
        SafeParcelUtils.requireNonNullReturn(activeVideoCaptureApi);
        return activeVideoCaptureApi;
    }

    @Override
    public ActiveVideoCaptureApi get() {
        // Nothing is cached here: every get() asks the provider for a fetcher again and returns
        // whatever AVCHostModule.Companion builds from it.
        return provideActiveVideoCaptureApi(this.ixsafenFetcherProvider.get());
    }
}
