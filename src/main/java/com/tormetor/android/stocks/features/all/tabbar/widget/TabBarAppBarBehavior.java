package com.tormetor.android.stocks.features.all.tabbar.widget;

import com.google.android.material.appbar.g_2;

/**
 * Adds no members, so all behaviour comes from the superclass.
 */
public final class TabBarAppBarBehavior extends g_2 {
}
