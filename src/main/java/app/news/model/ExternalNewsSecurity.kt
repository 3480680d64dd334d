/*
 * Serializable reference to a security named in a news item, identified by ISIN, name and symbol.
 */
package app.news.model

import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Country is read from the countryCode key by a contextual serializer, which must be registered in
 * the serializers module, and it may be null.
 */
@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.news.ExternalNewsSecurity")
data class ExternalNewsSecurity(
    val isin: String,
    val name: String,
    val symbol: String,
    @SerialName("countryCode")
    val country: @Contextual Country?
)
