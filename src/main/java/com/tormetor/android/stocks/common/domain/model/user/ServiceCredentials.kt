/*
 * Carries a token pair decoded from JSON and resolves an expiry date from explicit dates or a
 * seconds count, caching the derived value on the instance.
 */
package com.tormetor.android.stocks.common.domain.model.user

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.joda.time.DateTime

@Serializable
data class ServiceCredentials(
    @SerialName("token_type") val type: String,
    @SerialName("access_token") val token: String,
    @SerialName("refresh_token") val refreshToken: String? = null,
    private val expiryDate: @Contextual DateTime? = null,
    private val refreshDate: @Contextual DateTime? = null,
    private val expiresIn: Int? = null,
) : java.io.Serializable {

    @Transient
    @kotlin.jvm.Transient
    private var derivedExpiry: DateTime? = expiresIn?.let { DateTime.now().plusSeconds(it) }

    // Explicit dates win; otherwise the date is derived once from expiresIn
    fun getExpirationDate(): DateTime? =
        expiryDate ?: refreshDate ?: expiresIn?.run {
            derivedExpiry ?: DateTime.now().plusSeconds(this).also { derivedExpiry = it }
        }

    val isValid get() = type.isNotEmpty() && token.isNotEmpty()

    /**
     * Both tokens are left out of the string form.
     */
    override fun toString(): String = "ServiceCredentials{type='$type', expiryDate='$expiryDate'}"
}
