/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm;

public interface InviteFriendsContract {
}
