/*
 * Declares no members, so implementing types only gain this marker type.
 */
package com.tormetor.android.stocks.features.all.search.hero.securities;

public interface SecurityHeroMarker {
}
