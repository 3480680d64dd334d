/*
 * Holds the five collaborators a scheduler works with: an executor, a backend factory, a work
 * scheduler, a clock and a synchronization guard, each set once in the constructor and never
 * reassigned.
 */
package transport.runtime.scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.handlers.WorkScheduler;
import app.persistence.Clock;
import runtime.TransportRuntime;
import synchronization.SynchronizationGuard;
import transport.TransportBackendFactory;

public final class DefaultScheduler implements Scheduler {
    /**
     * Named after TransportRuntime rather than this class, so its records go under that logger
     * name.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final TransportBackendFactory eventStore;
    public final WorkScheduler workScheduler;
    public final Clock clock;
    public final SynchronizationGuard guard;

    public DefaultScheduler(Executor executor, TransportBackendFactory transportBackendFactory, WorkScheduler workScheduler, Clock clock, SynchronizationGuard synchronizationGuard) {
        this.executor = executor;
        this.eventStore = transportBackendFactory;
        this.workScheduler = workScheduler;
        this.clock = clock;
        this.guard = synchronizationGuard;
    }
}
