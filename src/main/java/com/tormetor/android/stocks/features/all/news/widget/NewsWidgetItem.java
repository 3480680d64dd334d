/*
 * Declares an interface with no members, for tagging news widget item types.
 */
package com.tormetor.android.stocks.features.all.news.widget;

public interface NewsWidgetItem {

    // Marker interface.
}
