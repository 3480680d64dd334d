/*
 * Holds one immutable boolean flag with value equality, so two states built with the same flag
 * compare equal and hash alike.
 */
package com.tormetor.android.stocks.features.all.settings.guide;

public final class SettingsGuideState {

    public final boolean showGuideToggle;

    public SettingsGuideState(boolean showGuideToggle) {
        this.showGuideToggle = showGuideToggle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also returns false for null, because instanceof is false for null.
        if (!(o instanceof SettingsGuideState)) {
            return false;
        }
        SettingsGuideState other = (SettingsGuideState) o;
        if (showGuideToggle != other.showGuideToggle) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Yields 1 for true and 0 for false; the branch that follows leaves both values unchanged.
        int i = showGuideToggle ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "SettingsGuideState(showGuideToggle=" + showGuideToggle + ")";
    }
}
