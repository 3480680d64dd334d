/*
 * Logs auto_invest_search_selected_securities with three counts, each put in the parameter bundle
 * under its own field name and also kept in a public field. Equality, hashing and the text form
 * use only these three counts, so two events with the same counts are equal even though each holds
 * its own bundle.
 */
package app.analytics.events;

import app.onboarding3.ComposeUtils;
import kotlin.Pair;

public final class SavingsPlanSelectedSecurities extends AnalyticsEvent {
    
    /**
     * Number of ETFs on Saving Plan
     */
    public final int numberOfEtfs;
    
    /**
     * Number of selected stocks on Saving Plan
     */
    public final int numberOfEqty;
    
    /**
     * Number of selected Crypto on Saving Plan
     */
    public final int numberOfCrypto;
    
    public SavingsPlanSelectedSecurities(int numberOfEtfs, int numberOfEqty, int numberOfCrypto) {
        super("auto_invest_search_selected_securities", ComposeUtils.bundleOf(
                new Pair<>("numberOfEtfs", numberOfEtfs),
                new Pair<>("numberOfEqty", numberOfEqty),
                new Pair<>("numberOfCrypto", numberOfCrypto)));
        this.numberOfEtfs = numberOfEtfs;
        this.numberOfEqty = numberOfEqty;
        this.numberOfCrypto = numberOfCrypto;
    }
    
    /**
     * Compares the three counts in field order and stops at the first mismatch; the inherited name
     * and bundle are never compared.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavingsPlanSelectedSecurities)) {
            return false;
        }
        SavingsPlanSelectedSecurities that = (SavingsPlanSelectedSecurities) other;
        if (numberOfEtfs != that.numberOfEtfs) {
            return false;
        }
        if (numberOfEqty != that.numberOfEqty) {
            return false;
        }
        return numberOfCrypto == that.numberOfCrypto;
    }
    
    @java.lang.Override
    public int hashCode() {
        // Base-31 fold consistent with equals; counts 1, 2, 3 give (1*31+2)*31+3 = 1026, and very
        // large counts simply wrap in int arithmetic.
        return (numberOfEtfs * 31 + numberOfEqty) * 31 + numberOfCrypto;
    }
    
    @java.lang.Override
    public java.lang.String toString() {
        return "SavingsPlanSelectedSecurities(numberOfEtfs=" + numberOfEtfs + ", numberOfEqty=" + numberOfEqty
                + ", numberOfCrypto=" + numberOfCrypto + ")";
    }
}
