/*
 * Holds a remaining request count against a fixed maximum of 3; equality, hashing and text all
 * depend only on remaining.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request;

public final class RequestQuota {
    public final int remaining;

    /** The requests a day allows. */
    public final int max = 3;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestQuota)) {
            return false;
        }
        RequestQuota requestQuota = (RequestQuota) obj;
        return this.remaining == requestQuota.remaining;
    }

    public int hashCode() {
        // Equal remaining values give equal hashes; for example, remaining 2 yields 3 + 2 + 90 =
        // 95.
        return 3 + this.remaining + 90;
    }

    public String toString() {
        return "Requests(max=3, remaining=" + this.remaining + ")";
    }

    /**
     * There is no range check, so negative values or values above 3 are kept as given.
     */
    public RequestQuota(int i4) {
        this.remaining = i4;
    }
}
