package com.tormetor.android.stocks.features.all.inbox;

import api.InboxApi;

import com.tormetor.android.stocks.features.all.common.inbox.InboxSubscriptionHelper;

/**
 * Keeps both collaborators as given, with no null checks.
 */
public final class InboxDependenciesImpl implements InboxDependencies {
    public final InboxApi dataSource;
    public final InboxSubscriptionHelper inboxModel;

    /**
     * Fields are final, so they are set once here and never replaced.
     */
    public InboxDependenciesImpl(InboxApi dataSource, InboxSubscriptionHelper inboxModel) {
        this.dataSource = dataSource;
        this.inboxModel = inboxModel;
    }
}
