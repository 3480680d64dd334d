/*
 * Builds ServiceCredentials from a token response, taking the expiry from the first present of
 * expiryDate, refreshDate or expires_in.
 */
package com.tormetor.android.network.gson.adapter

import com.tormetor.android.network.auth.restful.ServiceCredentials
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.joda.time.DateTime
import java.lang.reflect.Type

class ServiceCredentialsDeserializer : JsonDeserializer<ServiceCredentials> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ServiceCredentials {
        // A missing token_type or access_token makes asString run on null and throw, while a
        // missing or JSON-null refresh_token gives null.
        val jsonObject = json.asJsonObject

        // we can assure here that the mandatory fields are present
        val credentials = ServiceCredentials(
            type = jsonObject["token_type"].asString,
            token = jsonObject["access_token"].asString,
            refreshToken = jsonObject["refresh_token"]?.takeUnless { it.isJsonNull }?.asString
        )

        // The date can be either in ISO format, or as expires_in integer field
        val serializedExpiryDate = jsonObject["expiryDate"]
        if (serializedExpiryDate != null) {
            // Both date fields go through the context, so whatever DateTime adapter is registered
            // with Gson parses them.
            credentials.expiryDate =
                context.deserialize(serializedExpiryDate, DateTime::class.java)
        } else {
            val refreshDate = jsonObject["refreshDate"]
            if (refreshDate != null) {
                credentials.expiryDate = context.deserialize(refreshDate, DateTime::class.java)
            } else {
                // This branch is reached only when both date fields are absent, so expires_in must
                // then be present or asInt throws.
                val expiresIn = jsonObject["expires_in"].asInt
                val now = DateTime()
                credentials.expiryDate = if (expiresIn != 0) {
                    // The count is added as days through the chronology: expires_in 30 gives now
                    // plus 30 days, and negative values land in the past.
                    now.withMillis(
                        now.chronology.days().add(now.millis, expiresIn)
                    )
                } else {
                    // a zero lifetime expires the credentials immediately
                    now
                }
            }
        }
        return credentials
    }
}
