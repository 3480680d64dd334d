/*
 * Successful communication result that carries the enabled flag. Equality, hashing and the text
 * form all read the flag through getEnabled.
 */
package com.tormetor.android.stocks.features.all.settings.communication;

public final class CommunicationSuccess extends CommunicationResult {
    public final boolean enabled;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only a CommunicationSuccess passes this check. A
        // CommunicationTimeout with the same flag is never equal to it.
        if (!(obj instanceof CommunicationSuccess)) {
            return false;
        }
        return getEnabled() == ((CommunicationSuccess) obj).getEnabled();
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when enabled and 0 otherwise, which keeps it consistent with equals.
        boolean enabled2 = getEnabled();
        if (enabled2) {
            return 1;
        }
        return enabled2 ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "Success(enabled=" + getEnabled() + ')';
    }

    @Override
    public final boolean getEnabled() {
        return this.enabled;
    }

    public CommunicationSuccess(boolean z) {
        this.enabled = z;
    }
}
