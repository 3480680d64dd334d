/*
 * Carries the application Context and two clocks, which TransportBackendFactory copies into each
 * BackendCreationContext.
 */
package transport;

import android.content.Context;

import time.Clock;

public final class BackendFactoryDependencies {
    public final Context appContext;
    public final Clock monotonicClock;
    public final Clock wallClock;

    public BackendFactoryDependencies(Context appContext, Clock monotonicClock, Clock wallClock) {
        this.appContext = appContext;
        this.monotonicClock = monotonicClock;
        this.wallClock = wallClock;
    }
}
