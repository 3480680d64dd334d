/*
 * Declares an interface that adds no members beyond those of Identifiable.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans;

import identity.Identifiable;

public interface PlanTabItem extends Identifiable {}
