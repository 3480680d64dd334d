/*
 * Declares an empty abstract class used only as a supertype.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans;

public abstract class PlanState {}
