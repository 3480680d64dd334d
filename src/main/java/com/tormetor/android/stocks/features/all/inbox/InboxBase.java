/*
 * Declares an empty abstract class that has no members or behavior.
 */
package com.tormetor.android.stocks.features.all.inbox;

public abstract class InboxBase {
}
