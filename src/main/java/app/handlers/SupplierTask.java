/*
 * Reads events for one transport key from the uploader's event store inside a transaction, with
 * kind choosing which of two ContextEventQuery variants runs.
 */
package app.handlers;

import app.persistence.ContextEventQuery;
import app.persistence.EventStore;
import app.synchronization.GuardedTask;
import app.transport.TransportKey;

public final class SupplierTask implements GuardedTask {
    public final int kind;
    public final EventUploader source;
    public final TransportKey factory;

    public SupplierTask(EventUploader source, TransportKey factory, int kind) {
        this.kind = kind;
        this.source = source;
        this.factory = factory;
    }

    @Override
    public final Object execute() {
        // Kind 0 passes flag 0 and returns the result as it is; any other kind passes flag 1 and
        // casts the result to Iterable.
        switch (this.kind) {
            case 0: {
                final EventStore store = (EventStore) this.source.eventStore;
                return store.runInTransaction(new ContextEventQuery(store, this.factory, 0));
            }
            default: {
                final EventStore store = (EventStore) this.source.eventStore;
                return (Iterable) store.runInTransaction(new ContextEventQuery(store, this.factory, 1));
            }
        }
    }
}
