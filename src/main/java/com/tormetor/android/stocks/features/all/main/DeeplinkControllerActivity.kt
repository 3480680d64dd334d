/*
 * Receives a deep link as intent data or as a "link" string extra and hands it on. A send-logs
 * link opens DebugActivity in a new task, and any other link goes to MainActivity. onCreate and
 * onNewIntent both pass the intent's data to handleUri, which finishes this activity on every
 * path, so it never stays open.
 */
package com.tormetor.android.stocks.features.all.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.debug.DebugActivity
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.DeeplinkPath

class DeeplinkControllerActivity : HiltInjectingActivity(21) {

    fun handleUri(uri: Uri?) {
        // With neither a uri nor a "link" extra there is nothing to route, so this activity closes.
        if (uri == null && intent?.getStringExtra("link") == null) return finish()

        // Intent data wins over the "link" extra when both are present.
        val deepLinkUri = intent?.dataString ?: intent?.getStringExtra("link")
        val deepLink = deepLinkUri?.let {
            // A link is parsed only if it contains one of DeeplinkPath's path strings, ignoring
            // case. Otherwise deepLink stays null and the else branch runs.
            val matchingPath = enumValues<DeeplinkPath>().firstOrNull {
                deepLinkUri.contains(it.path, ignoreCase = true)
            }

            matchingPath?.let { DeepLink.parse(deepLinkUri) }
        }

        when {
            deepLink?.getRelevantPathComponent() == DeeplinkPath.SEND_LOGS.path -> {
                val debugIntent = Intent(this, DebugActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK clears the task's existing activities before
                    // DebugActivity starts.
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
                    putExtra("EXTRA_SEND_LOGS", true)
                }
                startActivity(debugIntent)
                finish()
            }
            else -> {
                // CLEAR_TOP removes any activities above an existing MainActivity in the task.
                val mainActivity = Intent(this, MainActivity::class.java).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
                    // The link is forwarded so MainActivity can act on it itself.
                    data = uri ?: deepLinkUri?.let(Uri::parse)
                }
                startActivity(mainActivity)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleUri(intent.data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleUri(intent.data)
    }
}
