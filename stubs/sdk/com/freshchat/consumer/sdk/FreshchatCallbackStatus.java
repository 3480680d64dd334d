// Stand-in for the Freshchat SDK (see Freshchat.java): the status of an SDK callback.
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
    STATUS_SUCCESS,
    STATUS_ERROR
}
