package com.tormetor.android.stocks.features.all.promo.freeshare.mgm;

/**
 * Has no members; any class can implement it without providing methods.
 */
public interface InviteFriendsCallbacks {
}
