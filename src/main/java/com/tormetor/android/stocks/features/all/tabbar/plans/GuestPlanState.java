/*
 * A PlanState whose instances all equal one another, so hashCode returns one fixed value to match
 * and toString returns fixed text.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans;

public final class GuestPlanState extends PlanState {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GuestPlanState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1078283682;
    }

    @Override
    public final String toString() {
        return "Guest(icon=2131231903, title=2132085452, message=2132085451)";
    }
}
