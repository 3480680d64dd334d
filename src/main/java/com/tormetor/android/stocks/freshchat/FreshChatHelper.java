package com.tormetor.android.stocks.freshchat;

/**
 * Declares no members, so implementing it adds no required methods.
 */
public interface FreshChatHelper {
}
