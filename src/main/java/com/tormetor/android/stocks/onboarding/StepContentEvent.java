/*
 * An event that carries only a loading flag; equality, hash and text all derive from that flag, so
 * two instances with the same flag are interchangeable.
 */
package com.tormetor.android.stocks.onboarding;

public final class StepContentEvent extends StepDescriptionEvent {
    public final boolean isLoading;

    public StepContentEvent(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepContentEvent)) {
            return false;
        }
        if (this.isLoading == ((StepContentEvent) other).isLoading) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, so equal events share a hash.
        boolean z = this.isLoading;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "Loading(isLoading=" + this.isLoading + ")";
    }
}
