/*
 * Declares an empty abstract class that tab state types extend.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans;

public abstract class PlanTabState {}
