/*
 * Provides three distinct shared instances; without an equals override they compare only by
 * identity.
 */
package com.tormetor.android.stocks.features.all.tabbar;

public final class TabBarSelection extends TabBarSelectionBase {
    public static final TabBarSelection primary = new TabBarSelection();
    public static final TabBarSelection secondary = new TabBarSelection();
    public static final TabBarSelection tertiary = new TabBarSelection();
}
