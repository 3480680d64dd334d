/*
 * An interface with no methods, used purely as a type.
 */
package com.tormetor.android.stocks.features.raltatec.explore.category.list;

public interface PlansCategoryListCallbacks {
}
