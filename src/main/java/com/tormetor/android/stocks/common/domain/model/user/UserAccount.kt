/*
 * Root of the account states, where the JSON status field picks the subclass, so READY decodes to
 * Ready.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("status")
sealed class UserAccount : Parcelable {

    abstract val accountType: AccountType
}
