/*
 * Converts user accounts between JSON and the domain model, whose status is a fixed set of objects
 * plus a Blocked case that carries a reason. Reading takes the enum from "status" and maps it to
 * the matching status object, reading "statusReason" only for blocked accounts. Writing goes the
 * other way, through a flat payload class. Reading never throws: any failure is logged, reported
 * to Crashlytics and gives a null account.
 */
package com.tormetor.android.stocks.domain.gson.adapter

import com.tormetor.android.stocks.domain.model.user.AccountStatus
import com.tormetor.android.stocks.domain.model.user.AccountStatusType
import com.tormetor.android.stocks.domain.model.user.AccountType
import com.tormetor.android.stocks.domain.model.user.Blocked
import com.tormetor.android.stocks.domain.model.user.Deleted
import com.tormetor.android.stocks.domain.model.user.Deposit
import com.tormetor.android.stocks.domain.model.user.None
import com.tormetor.android.stocks.domain.model.user.Ready
import com.tormetor.android.stocks.domain.model.user.StatusReason
import com.tormetor.android.stocks.domain.model.user.UserAccount
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class UserAccountJsonDeserializer : JsonDeserializer<UserAccount?>,
    JsonSerializer<UserAccount?> {
    private val logger: Logger = LoggerFactory.getLogger("UserAccountJsonDeserializer")

    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext
    ): UserAccount? {
        return try {
            val jsonObject = json.asJsonObject
            // Both enums are read through the context, so any adapters registered with Gson for
            // these types decide how the JSON strings map to values.
            val accountStatusType: AccountStatusType = context.deserialize<AccountStatusType>(
                jsonObject["status"],
                AccountStatusType::class.java
            )
            val type: AccountType = context.deserialize<AccountType>(
                jsonObject["type"],
                AccountType::class.java
            )
            val accountStatus: AccountStatus = when (accountStatusType) {
                AccountStatusType.NONE -> None
                AccountStatusType.DEPOSIT -> Deposit
                AccountStatusType.READY -> Ready
                AccountStatusType.DELETED -> Deleted
                // The reason is read only on this branch; for every other status a "statusReason"
                // in the JSON is ignored.
                AccountStatusType.BLOCKED -> {
                    val reason: StatusReason = context.deserialize<StatusReason>(
                        jsonObject["statusReason"],
                        StatusReason::class.java
                    )
                    Blocked(reason)
                }
            }
            UserAccount(type, accountStatus)
        } catch (e: Exception) {
            logger.error("Couldn't deserialize object", e)
            Firebase.crashlytics.recordException(e)
            null
        }
    }

    override fun serialize(
        src: UserAccount?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        // Maps the status back to its enum, and keeps the reason only for Blocked. For example,
        // Blocked(r) gives BLOCKED and r, Ready gives READY and null, and a null account gives
        // null for both.
        val (status, reason) = when (src?.status) {
            is Blocked -> AccountStatusType.BLOCKED to (src?.status as? Blocked)?.statusReason
            Deleted -> AccountStatusType.DELETED to null
            Deposit -> AccountStatusType.DEPOSIT to null
            None -> AccountStatusType.NONE to null
            Ready -> AccountStatusType.READY to null
            null -> null to null
        }
        // A null source still produces a payload, with type, status and reason all null.
        return context.serialize(UserAccountPayload(src?.type, status, reason))
    }

    // Flat JSON shape of a user account: type, status and optional status reason
    inner class UserAccountPayload(
        @SerializedName("type")
        val type: AccountType?,
        @SerializedName("status")
        val status: AccountStatusType?,
        @SerializedName("statusReason")
        val statusReason: StatusReason?
    )
}
