/*
 * Immutable settings entry holding one flag that says whether the user is a guest. Two entries are
 * equal exactly when both are GuestUserItem objects with the same flag.
 */
package com.tormetor.android.stocks.features.all.settings;

public final class GuestUserItem extends SettingsItem {
    public final boolean isGuestUser;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuestUserItem)) {
            return false;
        }
        return this.isGuestUser == ((GuestUserItem) obj).isGuestUser;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, so equal items always share a hash.
        boolean z = this.isGuestUser;
        int i = z ? 1 : 0;
        if (z) {
            return 1;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "Mgm(isGuestUser=" + this.isGuestUser + ')';
    }

    public GuestUserItem(boolean z) {
        this.isGuestUser = z;
    }
}
