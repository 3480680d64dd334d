/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package com.tormetor.android.stocks.features.all.news;

public interface NewsMarker {
}
