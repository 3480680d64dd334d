/*
 * A provider whose get() builds a fresh object on every call, choosing the type by a switchingId
 * fixed at construction. Id 0 makes a CctBackend from a context, clock and scheduler config; any
 * other id makes a WorkInitializer from an executor, clock, work scheduler and synchronization
 * guard. The same four providers are cast differently per id, so they must supply the types that
 * id expects, or get() throws ClassCastException.
 */
package transport.runtime.scheduling;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.dagger.internal.b_2;

import app.handlers.CctBackend;
import app.handlers.SchedulerConfig;
import handlers.WorkInitializer;
import app.handlers.WorkScheduler;
import app.persistence.Clock;
import provider.Provider;
import synchronization.SynchronizationGuard;
import time.TimeSource;

public final class ProviderFactory implements b_2 {
    public final Provider contextProvider;
    public final Provider fourthProvider;

    public final Provider clockProvider;

    public final Provider thirdProvider;
    public final int switchingId;

    /**
     * Argument order differs from field order: provider2 feeds clockProvider, factory feeds
     * thirdProvider and provider3 feeds fourthProvider.
     */
    public ProviderFactory(Provider provider, Provider provider2, b_2 factory, Provider provider3, int switchingId) {
        this.switchingId = switchingId;
        this.contextProvider = provider;
        this.clockProvider = provider2;
        this.thirdProvider = factory;
        this.fourthProvider = provider3;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0: {
                Context context = (Context) this.contextProvider.get();
                Clock clock = (Clock) this.clockProvider.get();
                SchedulerConfig schedulerConfig = (SchedulerConfig) this.thirdProvider.get();
                // Resolved but not passed on.
                TimeSource timeSource = (TimeSource) this.fourthProvider.get();
                return new CctBackend(context, clock, schedulerConfig);
            }
            default:
                return new WorkInitializer((Executor) this.contextProvider.get(), (Clock) this.clockProvider.get(), (WorkScheduler) this.thirdProvider.get(), (SynchronizationGuard) this.fourthProvider.get());
        }
    }
}
