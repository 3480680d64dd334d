/*
 * Declares an interface with no members, for tagging external news types.
 */
package com.tormetor.android.stocks.features.all.news.external;

public interface ExternalNews {
    // Marker interface.
}
