package com.tormetor.android.stocks.features.raltatec.explore.category.list;

/**
 * A single shared implementation of the memberless category list callbacks, exposed through
 * INSTANCE.
 */
public final class PlansCategoryListDefault implements PlansCategoryListCallbacks {

    public static final PlansCategoryListDefault INSTANCE = new PlansCategoryListDefault();
}
