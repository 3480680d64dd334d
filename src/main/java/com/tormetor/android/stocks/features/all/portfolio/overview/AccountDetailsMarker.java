package com.tormetor.android.stocks.features.all.portfolio.overview;

/**
 * Empty interface with no members, serving only as a common type.
 */
public interface AccountDetailsMarker {
}
