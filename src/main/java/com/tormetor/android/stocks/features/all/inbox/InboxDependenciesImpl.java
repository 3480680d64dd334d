/*
 * Supplies the inbox feature's two data sources by delegating: a one-shot inbox list from InboxApi
 * and a stream of new inbox items from the subscription helper.
 */
package com.tormetor.android.stocks.features.all.inbox;

import com.tormetor.android.stocks.common.network.restful.error.HttpError;
import api.InboxApi;
import app.inbox.model.Inbox;

import com.tormetor.android.stocks.features.all.common.inbox.InboxSubscriptionHelper;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Keeps both collaborators as given, with no null checks: the inbox from the API, new messages from
 * the socket.
 */
public final class InboxDependenciesImpl implements InboxDependencies {
    public final InboxApi dataSource;
    public final InboxSubscriptionHelper inboxModel;

    public InboxDependenciesImpl(InboxApi dataSource, InboxSubscriptionHelper inboxModel) {
        this.dataSource = dataSource;
        this.inboxModel = inboxModel;
    }

    @Override
    public Object getInbox(Continuation<? super List<Inbox>> continuation) throws HttpError {
        // The continuation is handed straight through, so the result is whatever the API's
        // suspending call returns, including its suspension marker.
        return dataSource.getInbox(continuation);
    }

    @Override
    public Flow<Inbox> updates() {
        return inboxModel.subscribeToNewEvents();
    }
}
