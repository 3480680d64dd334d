/*
 * Payload that pairs a user account with its delayed TIN info, sent as one socket event body.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.stocks.domain.model.user.DelayedTinInfo
import com.tormetor.android.stocks.domain.model.user.UserAccount

class Body(val account: UserAccount, val delayedTinInfo: DelayedTinInfo)
