package com.tormetor.android.stocks.features.all.common.badge;

/**
 * Marker type with no members; it adds no behavior itself.
 */
public interface BadgeContract {
}
