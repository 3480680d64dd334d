/*
 * An immutable value that wraps one int and can be used as a DiscoverListener; equals and hashCode
 * depend on that int alone.
 */
package com.tormetor.android.stocks.features.all.search.ui;

public final class ResourceId implements DiscoverListener {
    public final int res;

    public ResourceId(int res) {
        this.res = res;
    }

    @Override
    public final String toString() {
        return "Res(res=" + res + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This check also rejects null, because instanceof is false for it.
        if (!(obj instanceof ResourceId)) {
            return false;
        }
        ResourceId resourceId = (ResourceId) obj;
        return res == resourceId.res;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash, which stays consistent with equals.
        return res;
    }
}
