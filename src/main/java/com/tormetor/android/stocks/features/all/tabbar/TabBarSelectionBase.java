/*
 * Declares an empty abstract base class with no members.
 */
package com.tormetor.android.stocks.features.all.tabbar;

public abstract class TabBarSelectionBase {}
