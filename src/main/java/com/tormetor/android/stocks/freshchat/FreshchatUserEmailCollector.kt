/*
 * Copies the email from each emitted UserPersonalData onto the chat client's current user by
 * reading that user, setting its email and writing it back.
 */
package com.tormetor.android.stocks.freshchat

import com.tormetor.android.stocks.common.domain.model.user.UserPersonalData
import kotlinx.coroutines.flow.FlowCollector

class FreshchatUserEmailCollector(private val helper: FreshChatHelperImpl) : FlowCollector<UserPersonalData> {

    override suspend fun emit(value: UserPersonalData) {
        val email = value.email
        val freshchat = helper.freshchat
        val user = freshchat.getUser()
        user.setEmail(email)
        freshchat.setUser(user)
    }
}
