/*
 * Builds AVCGuidanceVideoRepositoryImpl objects from a FileCache and an AVCGuidanceVideoApi,
 * resolving both from providers on each get call.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.AVCGuidanceVideoApi;
import com.ixsafen.android.sdk.capture.internal.util.FileCache;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class AVCGuidanceVideoRepositoryImpl_Factory implements Factory<AVCGuidanceVideoRepositoryImpl> {
    private final Provider<AVCGuidanceVideoApi> apiProvider;
    private final Provider<FileCache> cacheProvider;

    @Override
    public AVCGuidanceVideoRepositoryImpl get() {
        // The cache is passed first and the API second, matching the repository constructor. The
        // fields, however, declare the API provider first.
        return newInstance(cacheProvider.get(), apiProvider.get());
    }

    /**
     * The constructor and create both take the cache provider before the API provider. Keep this
     * order when wiring the factory.
     */
    public AVCGuidanceVideoRepositoryImpl_Factory(Provider<FileCache> provider, Provider<AVCGuidanceVideoApi> provider2) {
        this.cacheProvider = provider;
        this.apiProvider = provider2;
    }

    public static AVCGuidanceVideoRepositoryImpl_Factory create(Provider<FileCache> provider, Provider<AVCGuidanceVideoApi> provider2) {
        return new AVCGuidanceVideoRepositoryImpl_Factory(provider, provider2);
    }

    /**
     * newInstance is the single place that calls the repository constructor, used by both get and
     * outside callers.
     */
    public static AVCGuidanceVideoRepositoryImpl newInstance(FileCache fileCache, AVCGuidanceVideoApi aVCGuidanceVideoApi) {
        return new AVCGuidanceVideoRepositoryImpl(fileCache, aVCGuidanceVideoApi);
    }
}
