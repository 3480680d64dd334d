// Stand-in for the Freshchat support-chat SDK (no registry serves it): the members the app calls.
// The chat server can't be had; conversations are kept in memory: messages sent, user, properties,
// push token, and the unread count that chat pushes raise and opening the conversations clears.
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Freshchat {
    private static Freshchat instance;

    public FreshchatConfig config;
    public FreshchatNotificationConfig notificationConfig;
    public FreshchatUser user = new FreshchatUser();
    public String externalId;
    public String restoreId;
    public String pushToken;
    public final Map<String, String> userProperties = new LinkedHashMap<>();
    public final List<FreshchatMessage> sentMessages = new ArrayList<>();
    public ConversationOptions shownConversation;
    public int unreadCount;
    private final List<UnreadCountCallback> unreadListeners = new ArrayList<>();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public void identifyUser(String externalId, String restoreId) {
        this.externalId = externalId;
        this.restoreId = restoreId;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    public void setUserProperty(String key, String value) {
        userProperties.put(key, value);
    }

    public static void resetUser(Context context) {
        Freshchat chat = getInstance(context);
        chat.user = new FreshchatUser();
        chat.externalId = null;
        chat.restoreId = null;
        chat.userProperties.clear();
        chat.setUnreadCount(0);
    }

    public void setNotificationConfig(FreshchatNotificationConfig config) {
        this.notificationConfig = config;
    }

    public void setPushRegistrationToken(String token) {
        this.pushToken = token;
    }

    /** Opening the conversations reads them, so the unread count drops to 0. */
    public static void showConversations(Context context, ConversationOptions options) {
        Freshchat chat = getInstance(context);
        chat.shownConversation = options;
        chat.setUnreadCount(0);
    }

    public static void sendMessage(Context context, FreshchatMessage message) {
        getInstance(context).sentMessages.add(message);
    }

    /** A chat push carries "source": "freshchat_user" in its data. */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat_user".equals(message.getData().get("source"));
    }

    /** A chat push is one more unread message. */
    public static void handleFcmMessage(Context context, RemoteMessage message) {
        Freshchat chat = getInstance(context);
        chat.setUnreadCount(chat.unreadCount + 1);
    }

    /** Answers with the current count now and again whenever it changes. */
    public void getUnreadCountAsync(UnreadCountCallback callback) {
        unreadListeners.add(callback);
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, unreadCount);
    }

    private void setUnreadCount(int count) {
        unreadCount = count;
        for (UnreadCountCallback listener : new ArrayList<>(unreadListeners)) {
            listener.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, count);
        }
    }
}
