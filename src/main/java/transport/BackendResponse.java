/*
 * Immutable result of a transport backend send: a non-null status plus a wait in milliseconds
 * before the next request.
 */
package transport;

import com.google.android.datatransport.runtime.backends.BackendResponse$Status;

public final class BackendResponse {
    public final BackendResponse$Status status;
    public final long nextRequestWaitMillis;

    public BackendResponse(BackendResponse$Status status, long nextRequestWaitMillis) {
        // Fails fast here, so equals and hashCode can call status methods without null checks.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (o instanceof BackendResponse) {
            BackendResponse other = (BackendResponse) o;
            BackendResponse$Status otherStatus = other.status;
            // Returns true only if the other response has an equal status and the same wait value.
            return !this.status.equals(otherStatus) || nextRequestWaitMillis != other.nextRequestWaitMillis ? false : result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The status hash is XORed with a constant, then multiplied. The int product may overflow,
        // and Java wraps it silently.
        int hash = (status.hashCode() ^ 0xf4243) * 1000003;
        long waitMillis = this.nextRequestWaitMillis;
        // Folds the long into an int by XORing its high and low 32 bits. For example, 5 gives 5,
        // and 4294967296 gives 1.
        return hash ^ (int) (waitMillis >>> 32 ^ waitMillis);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a.u(new StringBuilder("BackendResponse{status=").append(status)
                .append(", nextRequestWaitMillis="), nextRequestWaitMillis, "}");
    }
}
