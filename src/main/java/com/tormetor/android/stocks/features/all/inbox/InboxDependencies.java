package com.tormetor.android.stocks.features.all.inbox;

/**
 * No members; InboxDependenciesImpl implements it without adding methods for it.
 */
public interface InboxDependencies {
}
