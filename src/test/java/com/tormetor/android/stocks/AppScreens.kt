package com.tormetor.android.stocks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import api.StandInApis.Companion.awaitMain
import backend.BackendUser
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import dagger.hilt.EntryPoints
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's process with the stand-in and a signed-in user ([AppBackend]), and the
 * Compose screens read and tapped through their semantics, as a user reads and taps them.
 */
class AppScreens {
    val backend = AppBackend()
    val server get() = backend.server
    val user: BackendUser = backend.signIn("app@example.com")
    val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl

    /** The app's own client of the backend's API [T]. */
    inline fun <reified T> api(): T = component.secondaryRetrofitProvider.get().create(T::class.java)

    /** The signed-in start (the tab bar), from which the app's other screens are opened. */
    val home: Activity = StartHost.launch(settleMillis = 6_000)

    fun stop() = backend.stop()

    companion object {
        /** Runs the main looper for [millis] while the background calls end. */
        fun settle(millis: Long = 3_000) { awaitMain(millis, 50) { false } }

        /** Creates and shows the activity of [intent], then lets it load. */
        fun open(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
        }

        /** The semantics nodes of the Compose content in [root]'s views (a window's: an activity's or a dialog's). */
        @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
        fun nodes(root: View): List<SemanticsNode> {
            val out = mutableListOf<SemanticsNode>()
            fun node(n: SemanticsNode) { out += n; n.children.forEach(::node) }
            fun view(v: View) {
                if (v is ViewRootForTest) {
                    // As Compose's test rule does: lays out what the last frames composed.
                    v.measureAndLayoutForTest()
                    node(v.semanticsOwner.unmergedRootSemanticsNode)
                }
                if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
            }
            view(root)
            return out
        }

        /** The node of [activity] tagged [tag], if shown. */
        fun tagged(activity: Activity, tag: String) = nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

        /** The texts the Compose content in [root]'s views shows. */
        fun texts(root: View): List<String> = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

        /** The texts the activity's Compose content shows. */
        fun texts(activity: Activity) = texts(activity.window.decorView)

        /** The texts the activity shows once one is [text] (at most 10 s on). */
        fun textsWith(activity: Activity, text: String): List<String> {
            awaitMain(step = 50) { text in texts(activity) }
            return texts(activity)
        }

        /** Clicks what shows [text] (or the element holding it). */
        fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

        /** Clicks what shows [text] in [root]'s views (a dialog's, say). */
        fun click(root: View, text: String) {
            var node: SemanticsNode? = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: error("No $text in ${texts(root)}")
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            checkNotNull(node) { "$text can't be tapped" }.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** Whether [views] read top-down on the screen, each below the one before. */
        fun readsDown(vararg views: View?) = views.map { IntArray(2).also(it!!::getLocationInWindow)[1] }.zipWithNext().all { (a, b) -> a < b }

        /** Taps what shows [text]; returns the activity it starts, if any. */
        fun tap(activity: Activity, text: String): Intent? {
            click(activity, text)
            settle()
            return shadowOf(activity).nextStartedActivity
        }

        /** The view model of [type] that the app's DI graph makes for an activity started with [extras]. */
        fun <T : ViewModel> viewModel(host: ComponentActivity, type: Class<T>, extras: Bundle?): T {
            val creation = MutableCreationExtras(host.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, extras ?: Bundle()) }
            // Its own key: the host keeps each key's saved state.
            return ViewModelProvider(ViewModelStore(), host.defaultViewModelProviderFactory, creation)[type.name + extras, type]
        }
    }
}
