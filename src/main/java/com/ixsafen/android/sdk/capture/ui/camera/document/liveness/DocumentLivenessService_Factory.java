/*
 * Dagger factory that builds DocumentLivenessService from an API service provider and a schedulers
 * provider. get resolves both providers on each call and passes them to newInstance; create only
 * wraps the providers, and newInstance is the direct construction path for callers that already
 * hold both dependencies.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class DocumentLivenessService_Factory implements Factory<DocumentLivenessService> {
    private final Provider<IxsafenApiService> apiServiceProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    public DocumentLivenessService_Factory(Provider<IxsafenApiService> provider, Provider<SchedulersProvider> provider2) {
        this.apiServiceProvider = provider;
        this.schedulersProvider = provider2;
    }

    @Override // com.ixsafen.javax.inject.Provider
    public DocumentLivenessService get() {
        // Nothing is cached here: each get yields a new service, though the API service and
        // schedulers may be shared if their providers are scoped.
        return newInstance(this.apiServiceProvider.get(), this.schedulersProvider.get());
    }

    public static DocumentLivenessService_Factory create(Provider<IxsafenApiService> provider, Provider<SchedulersProvider> provider2) {
        return new DocumentLivenessService_Factory(provider, provider2);
    }

    /**
     * Argument order must match the DocumentLivenessService constructor: API service first, then
     * schedulers.
     */
    public static DocumentLivenessService newInstance(IxsafenApiService ixsafenApiService, SchedulersProvider schedulersProvider) {
        return new DocumentLivenessService(ixsafenApiService, schedulersProvider);
    }
}
