/*
 * A single shared Identifiable whose id is the fixed string ADD_NEW_PLAN.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans;

import identity.Identifiable;

public final class AddNewPlanItem implements Identifiable {
    public static final AddNewPlanItem instance = new AddNewPlanItem();

    @Override
    public final String getId() {
        return "ADD_NEW_PLAN";
    }
}
