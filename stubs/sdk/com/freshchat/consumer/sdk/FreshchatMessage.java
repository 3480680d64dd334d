// Stand-in for the Freshchat SDK (see Freshchat.java): a message sent to support.
package com.freshchat.consumer.sdk;

public final class FreshchatMessage {
    private String message;
    private String tag;

    public String getMessage() {
        return message;
    }

    public FreshchatMessage setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public FreshchatMessage setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
