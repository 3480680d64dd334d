/*
 * Serializable device registration that pairs a push token with optional device identifiers.
 */
package app.inbox.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type defaults to ANDROID, and that default is not written out unless the Json instance sets
 * encodeDefaults.
 */
@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.inbox.UserDevice")
data class UserDevice(
    val firebaseToken: String,
    val type: String = "ANDROID",
    val androidToken: AndroidToken?,
)
