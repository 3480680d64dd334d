package com.tormetor.android.stocks.contentful.services.thematicplans;

/**
 * Has no members, so it declares no calls of its own.
 */
public interface ThematicPlansService2 {
}
