package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import dagger.hilt.EntryPoints
import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder
import app.wrapper.RichTextOptions
import com.contentful.java.cda.CDAClient
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import com.tormetor.android.stocks.contentful.ContentfulService
import contentful.rich.ContentfulMapper
import backend.SignedInBackend
import com.tormetor.android.stocks.R
import org.robolectric.RuntimeEnvironment

/**
 * The home's tests: the backend stand-in with one signed-in user and the stocks Retrofit (see
 * [SignedInBackend]), and the CMS client on the stand-in.
 */
class HomeBackend : SignedInBackend("home@example.com") {
    val context = RuntimeEnvironment.getApplication()

    /** The CMS as the app component builds it: delivery and preview clients from the resources. */
    fun contentful(): ContentfulService {
        val endpoint = url(R.string.contentful_endpoint)
        fun client(token: Int) = CDAClient.builder()
            .setSpace(context.getString(R.string.contentful_space_id))
            .setEnvironment(context.getString(R.string.contentful_environment_id))
            .setEndpoint(endpoint)
            .setToken(context.getString(token))
        return ContentfulService(ContentfulFetcher(
            client(R.string.contentful_delivery_token).build(),
            client(R.string.contentful_preview_token).preview().build(),
            ContentfulMapper(RichTextOptions(WebViewIntentBuilder())),
        ))
    }

    companion object {
        /** The details an annual re-confirmation shows (its status is the user's `renravoStatus`). */
        fun renravoDetails() = kotlinx.serialization.json.Json.parseToJsonElement(
            """{"personalDetails":{"nationality":"NL","firstName":"Anna","lastName":"Jansen","dateOfBirth":"1990-04-02"},
               "currentAddress":{"street":"Damrak","number":"1","city":"Amsterdam","postalCode":"1012LG","country":"NL"},
               "financialDetails":{"sourceOfFunds":"SALARY"},"legalDetails":{"usPerson":false}}""",
        ) as kotlinx.serialization.json.JsonObject

        /** The app's component (tests run in the app: AppProcessRunner, StocksApplication). */
        val component get() = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
    }
}
