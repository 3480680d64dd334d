/*
 * Immutable pair of two signed-agreement flags with value-based equality, hashing and a readable
 * text form.
 */
package com.tormetor.android.stocks.onboarding.debugtool;

public final class SignedAgreementsData {
    public final boolean aacb;
    public final boolean bux;

    /**
     * Parameters run bux then aacb, the reverse of the field declarations, so callers must pass
     * bux first.
     */
    public SignedAgreementsData(boolean bux, boolean aacb) {
        this.bux = bux;
        this.aacb = aacb;
    }

    @Override
    public final int hashCode() {
        // Gives bux*31 + aacb, so (true,false) is 31 and (false,true) is 1. All four pairs hash
        // differently.
        return ((this.bux ? 1 : 0) * 31) + (this.aacb ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignedAgreementsData)) {
            return false;
        }
        SignedAgreementsData other = (SignedAgreementsData) obj;
        return this.bux == other.bux && this.aacb == other.aacb;
    }

    @Override
    public final String toString() {
        return "SignedAgreementsData(bux=" + this.bux + ", aacb=" + this.aacb + ")";
    }
}
