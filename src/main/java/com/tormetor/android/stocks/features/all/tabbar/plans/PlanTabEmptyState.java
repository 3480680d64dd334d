/*
 * Exposes one shared instance of a stateless PlanTabState subtype.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans;

public final class PlanTabEmptyState extends PlanTabState {
    public static final PlanTabEmptyState instance = new PlanTabEmptyState();
}
