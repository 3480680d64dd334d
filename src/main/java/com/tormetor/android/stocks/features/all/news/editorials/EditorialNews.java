/*
 * Declares an interface with no members, for tagging editorial news types.
 */
package com.tormetor.android.stocks.features.all.news.editorials;

public interface EditorialNews {
    // Marker interface.
}
