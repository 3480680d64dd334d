/*
 * Declares an empty abstract class with no members.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans;

public abstract class PlanTabBase {}
