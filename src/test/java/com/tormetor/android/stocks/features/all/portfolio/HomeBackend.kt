package com.tormetor.android.stocks.features.all.portfolio

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import dagger.hilt.EntryPoints
import java.util.concurrent.TimeUnit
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

        /** The details an annual re-confirmation shows (its status is the user's `renravoStatus`). */
        fun renravoDetails() = kotlinx.serialization.json.Json.parseToJsonElement(
            """{"personalDetails":{"nationality":"NL","firstName":"Anna","lastName":"Jansen","dateOfBirth":"1990-04-02"},
               "currentAddress":{"street":"Damrak","number":"1","city":"Amsterdam","postalCode":"1012LG","country":"NL"},
               "financialDetails":{"sourceOfFunds":"SALARY"},"legalDetails":{"usPerson":false}}""",
        ) as kotlinx.serialization.json.JsonObject

        /** The app's component (tests run in the app: AppProcessRunner, StocksApplication). */
        val component get() = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl

        /** Runs the main looper, its clock moving (frames, delays), until [done] holds. */
        fun settle(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 15_000
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "Timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
        }

        /**
         * The nodes of [activity]'s composed screens, merged as accessibility sees them or not. They
         * are laid out first: Compose lays out as it draws, and Robolectric draws no frames.
         */
        @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
        fun nodes(activity: Activity, merged: Boolean = false): List<SemanticsNode> {
            val out = mutableListOf<SemanticsNode>()
            fun add(node: SemanticsNode) { out += node; node.children.forEach(::add) }
            fun walk(view: View) {
                if (view is ViewRootForTest) {
                    view.measureAndLayoutForTest()
                    add(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode)
                }
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }

        /** The texts shown on [activity]'s composed screens. */
        fun composeText(activity: Activity): List<String> =
            nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

        /** Taps the composed element of [activity] that shows [text]. */
        fun click(activity: Activity, text: String) {
            val node = nodes(activity, merged = true).first {
                it.config.getOrNull(SemanticsActions.OnClick) != null &&
                    it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { shown -> shown.text == text }
            }
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
    }
}
