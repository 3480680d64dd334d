/*
 * Mirrors a user response into the Freshchat SDK. A null response resets the Freshchat user,
 * otherwise first name, phone language, nickname and identifier are set from the profile.
 */
package com.tormetor.android.stocks.freshchat

import com.freshchat.consumer.sdk.Freshchat
import com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse
import java.util.Locale

internal class FreshchatUserUpdater(private val helper: FreshChatHelperImpl) {

    suspend fun update(response: UpdateUserResponse?) {
        if (response == null) {
            Freshchat.resetUser(helper.context)
        } else {
            val nickname = response.profile?.nickname
            val identifier = response.profile?.id

            helper.freshchat.apply {
                user = user.apply {
                    // firstName is assigned even when the nickname is null.
                    firstName = nickname
                }
                setUserProperty("phoneLanguage", Locale.getDefault().toString())
                run {
                    nickname?.let { name -> setUserProperty("nickname", name) }
                    // The identifier is always written, falling back to an empty value without a
                    // profile id. The nickname property is written only when present.
                    setUserProperty("identifier", identifier ?: "")
                }
            }
        }
    }
}
