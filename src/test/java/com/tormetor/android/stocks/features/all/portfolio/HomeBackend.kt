package com.tormetor.android.stocks.features.all.portfolio

import android.os.Looper
import androidx.camera.core.j0_2
import app.wrapper.RichTextOptions
import com.contentful.java.cda.CDAClient
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import com.tormetor.android.stocks.contentful.ContentfulService
import contentful.rich.ContentfulMapper
import org.robolectric.Shadows.shadowOf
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
            ContentfulMapper(RichTextOptions(j0_2())),
        ))
    }

    companion object {
        /** Runs the main looper until [done] holds (the view models post their results there). */
        fun awaitMain(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            shadowOf(Looper.getMainLooper()).idle()
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "Timed out" }
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
