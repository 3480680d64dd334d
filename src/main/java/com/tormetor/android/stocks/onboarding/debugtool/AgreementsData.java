/*
 * Immutable pair of two agreement flags, privacy and risk, with value-based equality, hashing and
 * a readable text form.
 */
package com.tormetor.android.stocks.onboarding.debugtool;

public final class AgreementsData {
    public final boolean privacy;
    public final boolean risk;

    public AgreementsData(boolean privacy, boolean risk) {
        this.privacy = privacy;
        this.risk = risk;
    }

    @Override
    public final int hashCode() {
        // Gives privacy*31 + risk, so (true,true) is 32, (true,false) 31, (false,true) 1 and
        // (false,false) 0. All four pairs hash differently.
        return ((this.privacy ? 1 : 0) * 31) + (this.risk ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgreementsData)) {
            return false;
        }
        AgreementsData other = (AgreementsData) obj;
        return this.privacy == other.privacy && this.risk == other.risk;
    }

    @Override
    public final String toString() {
        return "AgreementsData(privacy=" + this.privacy + ", risk=" + this.risk + ")";
    }
}
