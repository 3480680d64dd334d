/*
 * Builds a new TransportBackendFactory on every get(), from a Context and a
 * BackendFactoryDependencies pulled from the two providers.
 */
package transport;

import android.content.Context;

import provider.Provider2;

public final class TransportBackendFactoryProvider implements com.google.android.datatransport.runtime.dagger.internal.b_2 {
    public final Provider2 contextProvider;
    public final Provider2 dependenciesProvider;

    public TransportBackendFactoryProvider(com.google.android.datatransport.runtime.dagger.internal.c_2 contextProvider, ProviderFactory dependenciesProvider) {
        this.contextProvider = contextProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // The cast below needs a ProviderFactory built with switchId 0. Any other id yields a
        // VersionedStore and throws ClassCastException.
        Object dependencies = this.dependenciesProvider.get();
        // A new factory means a new, empty backend cache, so backend reuse only spans calls made
        // on the same returned instance.
        return new TransportBackendFactory(context, (BackendFactoryDependencies) dependencies);
    }
}
