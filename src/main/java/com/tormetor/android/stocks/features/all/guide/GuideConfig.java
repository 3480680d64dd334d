/*
 * Immutable value that holds three guide flags. Its equality, hash code and string form are all
 * built from those three fields.
 */
package com.tormetor.android.stocks.features.all.guide;

public final class GuideConfig {
    public final boolean hasEtf;
    public final boolean hasInvestmentPlan;
    public final boolean placedFirstTrade;

    /**
     * The parameter order (hasEtf, placedFirstTrade, hasInvestmentPlan) differs from the order the
     * fields are declared in. Callers passing arguments by position must follow the constructor,
     * not the fields.
     */
    public GuideConfig(boolean hasEtf, boolean placedFirstTrade, boolean hasInvestmentPlan) {
        this.hasEtf = hasEtf;
        this.placedFirstTrade = placedFirstTrade;
        this.hasInvestmentPlan = hasInvestmentPlan;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuideConfig)) {
            return false;
        }
        GuideConfig guideConfig = (GuideConfig) obj;
        return this.hasEtf == guideConfig.hasEtf && this.placedFirstTrade == guideConfig.placedFirstTrade && this.hasInvestmentPlan == guideConfig.hasInvestmentPlan;
    }

    @Override
    public final int hashCode() {
        // Folds the flags as ((hasEtf*31)+placedFirstTrade)*31+hasInvestmentPlan, with each flag
        // counted as 0 or 1. For example, true, false, true gives (31+0)*31+1 = 962. Configs that
        // are equal therefore always hash alike.
        int result = (this.hasEtf ? 1 : 0) * 31;
        result = (result + (this.placedFirstTrade ? 1 : 0)) * 31;
        return result + (this.hasInvestmentPlan ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GuideConfig(hasEtf=");
        builder.append(this.hasEtf);
        builder.append(", placedFirstTrade=");
        builder.append(this.placedFirstTrade);
        builder.append(", hasInvestmentPlan=");
        return builder.append(this.hasInvestmentPlan).append(")").toString();
    }
}
