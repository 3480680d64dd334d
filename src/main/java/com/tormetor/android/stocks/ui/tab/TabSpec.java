/*
 * Empty marker interface that PagerStateHolder implements.
 */
package com.tormetor.android.stocks.ui.tab;

public interface TabSpec {
}
