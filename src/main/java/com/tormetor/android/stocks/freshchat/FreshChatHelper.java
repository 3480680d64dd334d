package com.tormetor.android.stocks.freshchat;

import android.content.Context;

import com.tormetor.android.stocks.common.app.StocksBaseActivity;

import kotlinx.coroutines.flow.Flow;

/**
 * The support chat: its notifications, its conversations (all, or one topic's) and the count of
 * unread answers.
 */
public interface FreshChatHelper {
    void configureNotifications();

    void showConversations(Context activityContext);

    void showTopicConversations(StocksBaseActivity activityContext, SupportTopic topic);

    Flow<Integer> getUnreadEvents();
}
