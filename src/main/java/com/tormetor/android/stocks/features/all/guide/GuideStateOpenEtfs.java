/*
 * Guide state that carries a single flag, firstTimeEtf. Its equality, hash code and string form
 * depend only on that flag.
 */
package com.tormetor.android.stocks.features.all.guide;

public final class GuideStateOpenEtfs extends GuideState {
    public final boolean firstTimeEtf;

    public GuideStateOpenEtfs(boolean firstTimeEtf) {
        this.firstTimeEtf = firstTimeEtf;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GuideStateOpenEtfs) && this.firstTimeEtf == ((GuideStateOpenEtfs) obj).firstTimeEtf;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, which matches equals because equals compares
        // only firstTimeEtf.
        return this.firstTimeEtf ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "OpenEtfs(firstTimeEtf=" + this.firstTimeEtf + ")";
    }
}
