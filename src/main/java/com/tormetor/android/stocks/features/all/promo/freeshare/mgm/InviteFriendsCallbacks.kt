package com.tormetor.android.stocks.features.all.promo.freeshare.mgm

/** Where the friend-invite link comes from: the user's e-mail and the referral lead made for it. */
interface InviteFriendsCallbacks {
    suspend fun fetchShareLink(): String

    suspend fun fetchUserPersonalDetails(): String?
}
