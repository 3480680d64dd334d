// Stand-in for the Freshchat SDK (see Freshchat.java): the app id and key.
package com.freshchat.consumer.sdk;

public final class FreshchatConfig {
    public final String appId;
    public final String appKey;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
