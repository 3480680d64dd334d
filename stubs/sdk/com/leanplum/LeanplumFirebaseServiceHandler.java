// Stand-in for Leanplum's LeanplumFirebaseServiceHandler, which the served Leanplum SDK (5.4) lacks:
// the app's own messaging service hands it the push token and each push. The CRM push service can't
// be had, so the token and the CRM pushes (those carrying "lp_message") are only kept.
package com.leanplum;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public final class LeanplumFirebaseServiceHandler {
    public String token;
    public final List<RemoteMessage> messages = new ArrayList<>();

    public void onCreate(Context context) {
    }

    public void onNewToken(String token, Context context) {
        this.token = token;
    }

    public void onMessageReceived(RemoteMessage message, Context context) {
        if (message.getData().containsKey(LeanplumPushService.LEANPLUM_MESSAGE_PARAM)) {
            messages.add(message);
        }
    }
}
