/*
 * Abstract base with no members, so subclasses inherit no state and no behaviour from it.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user;

public abstract class UserSubscriptionBase {
}
