/*
 * Hands out transport backends by name, creating each one at most once per factory instance. A
 * backend is built by looking up a CctBackendFactory for the name, then passing it a
 * BackendCreationContext made from the stored dependencies.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.internal.auth.k_2;

import java.util.HashMap;

public final class TransportBackendFactory {
    public final HashMap backendCache;
    public final k_2 factoryRegistry;
    public final BackendFactoryDependencies dependencies;

    public TransportBackendFactory(Context context, BackendFactoryDependencies dependencies) {
        k_2 registry = new k_2(context, 7);
        this.backendCache = new HashMap();
        this.factoryRegistry = registry;
        this.dependencies = dependencies;
    }

    /**
     * Synchronized so the cache check, the creation and the insert happen under one lock. Two
     * threads asking for the same name on this instance therefore get the same backend.
     */
    public final synchronized TransportBackend getBackend(String backendName) {
        if (this.backendCache.containsKey(backendName)) {
            // containsKey is used rather than a null check, so if create ever returned null, that
            // null is cached and returned later.
            return (TransportBackend) this.backendCache.get(backendName);
        }
        CctBackendFactory factory = this.factoryRegistry.d(backendName);
        if (factory == null) {
            // Names with no factory are not cached, so the registry is asked again on each later
            // call.
            return null;
        }
        BackendFactoryDependencies dependencies = this.dependencies;
        TransportBackend backend = factory.create(new BackendCreationContext(dependencies.appContext, dependencies.monotonicClock, dependencies.wallClock, backendName));
        this.backendCache.put(backendName, backend);
        return backend;
    }
}
