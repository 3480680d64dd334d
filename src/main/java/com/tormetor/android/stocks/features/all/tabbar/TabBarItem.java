/*
 * Declares an empty interface with no members, used only as a type.
 */
package com.tormetor.android.stocks.features.all.tabbar;

public interface TabBarItem {}
