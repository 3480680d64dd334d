/*
 * Wraps Android intent resolution and launching for dialing, composing email and picking an email
 * app. canResolveIntent asks the package manager for matching activities, and canResolveAction,
 * dialNumber and sendEmail build on it, so they return false instead of starting an intent nothing
 * can handle. openEmailChooser instead lists apps that handle mailto and opens their launcher
 * entries.
 */
package app.intents

import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.net.Uri
import com.tormetor.android.stocks.R
import org.slf4j.LoggerFactory

object IntentUtils {
    val logger = LoggerFactory.getLogger(IntentUtils::class.java.name)

    /**
     * Only activities that accept the default category count, because those are the ones an
     * implicit startActivity can reach.
     */
    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        val pm: PackageManager = context.packageManager
        val activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return activities.size > 0
    }

    fun canResolveAction(context: Context, action: String): Boolean {
        return canResolveIntent(context, Intent(action))
    }

    fun openEmailChooser(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
        // Flags 0, unlike canResolveIntent, so mailto handlers without the default category are
        // listed too.
        val apps = context.packageManager.queryIntentActivities(intent, 0)
        if (apps.isNotEmpty()) {
            // The first matching app's launch intent becomes the chooser's main target, and the
            // rest are offered through EXTRA_INITIAL_INTENTS.
            val initialIntent = context.packageManager.getLaunchIntentForPackage(
                apps.first().activityInfo.packageName
            )
            val openInChooser = Intent.createChooser(initialIntent, null)
            val packageManager = context.packageManager
            // Apps with no launch intent are dropped, and each remaining one is labelled with its
            // own name and icon.
            val intents = apps.mapNotNull {
                val name = it.activityInfo.packageName
                packageManager.getLaunchIntentForPackage(name)?.let { intent ->
                    LabeledIntent(
                        intent,
                        name,
                        it.loadLabel(packageManager),
                        it.icon
                    )
                }
            }.toTypedArray()
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)

            context.startActivity(openInChooser)
        } else {
            logger.error("No email app found")
        }
    }

    fun dialNumber(context: Context, uri: Uri): Boolean {
        // Checks that some dialer exists using an intent without data, not that this particular
        // uri can be handled.
        if (!canResolveAction(context, Intent.ACTION_DIAL)) {
            return false
        }
        val dialIntent = Intent(Intent.ACTION_DIAL, uri)
        context.startActivity(dialIntent)
        return true
    }

    fun sendEmail(context: Context, emails: Array<String>): Boolean {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        // An empty array leaves EXTRA_EMAIL unset, so the compose screen opens with no recipients.
        if (emails.isNotEmpty()) intent.putExtra(Intent.EXTRA_EMAIL, emails)

        if (canResolveIntent(context, intent)) {
            val sendEmailChooser = Intent.createChooser(intent, context.getString(R.string.common_send_email_chooser_title))
            context.startActivity(sendEmailChooser)
            return true
        }
        return false
    }
}
