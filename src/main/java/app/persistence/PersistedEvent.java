/*
 * Value object pairing a database row id with its transport context and event, with equality and
 * hashing over all three fields.
 */
package app.persistence;

import transport.TransportContext;
import transport.TransportEvent;

/**
 * An event stored in the database, with its row id and {@link TransportContext}.
 */
public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final TransportEvent event;

    public PersistedEvent(long id, TransportContext transportContext, TransportEvent event) {
        this.id = id;
        // A null transportContext is rejected with a NullPointerException; event is not checked,
        // yet equals and hashCode call methods on it.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEvent) {
            PersistedEvent that = (PersistedEvent) o;
            return this.id == that.id
                    && transportContext.equals(that.transportContext)
                    && event.equals(that.event);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // id ^ id >>> 32 parses as id ^ (id >>> 32), folding the 64-bit id into an int. Each field
        // then goes through an xor and a multiply by 1000003, so id 1 starts as 1 ^ 1000003 =
        // 1000002.
        return (((int) (id ^ id >>> 32) ^ 1000003) * 1000003 ^ transportContext.hashCode()) * 1000003
                ^ event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + id + ", transportContext=" + transportContext + ", event=" + event + "}";
    }
}
