/*
 * Shows a preference screen of debug tools and turns each clicked preference key into an action
 * run on the hosting activity. onAttach stores the host as the listener only if it implements
 * DebugAction. Most click branches cast that listener to DebugActivity and use its logging, user
 * session, device storage, navigator and logger. When no listener is stored, every branch is
 * skipped and only the superclass handles the click. onCreatePreferences inflates the screen and
 * fills in summaries for the version, environment, build type and user email.
 */
package com.tormetor.android.stocks.features.all.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.getAppVersion
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.features.all.debug.localisation.LocalisationTagsActivity
import com.tormetor.android.stocks.features.all.debug.palette.ColorPaletteActivity
import com.tormetor.android.stocks.features.all.debug.userflags.DebugUserFlagsActivity
import com.tormetor.android.stocks.features.all.experimental.OrderAnimationActivity
import com.tormetor.android.stocks.features.all.main.MainActivity
import com.tormetor.android.stocks.features.all.pdf.PdfViewActivity
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage

class DebugToolsFragment : PreferenceFragmentCompat() {

    /**
     * Set only in onAttach. While it is null, every branch in onPreferenceTreeClick does nothing.
     */
    private var listener: DebugAction? = null

    /**
     * Chooses an action by preference key. Unknown keys match no branch, and for every key the
     * result comes from the superclass call at the end.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {

            "view_logs" -> (listener as DebugActivity?)?.run {
                val files = logging.listLogFiles()
                // Takes the most recently modified log file: with files modified at 100 and 250,
                // the one at 250 is opened. With no files, the branch returns from run and nothing
                // is launched.
                val chosenFile = files.maxByOrNull { it.lastModified() } ?: return@run

                // The authority is the package name plus ".file_provider", so it has to match the
                // provider declared for the app.
                val fileUri =
                    FileProvider.getUriForFile(this, this.packageName + ".file_provider", chosenFile)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // Lets whichever viewer the user picks read the content URI, which it
                    // otherwise could not open.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    setDataAndType(fileUri, "text/plain")
                }
                startActivity(
                    Intent.createChooser(
                        intent,
                        getString(com.tormetor.android.stocks.R.string.debug_logs_view_chooser_title)
                    )
                )
            }
            "contentful_preview" -> (listener as DebugActivity?)?.run {
                val contentfulFetcher = (contentfulService as ContentfulService).contentfulFetcher as ContentfulFetcher
                // Flips the preview flag on the shared fetcher, so two clicks restore the starting
                // state. The toast reports the new value.
                contentfulFetcher.usePreview = !contentfulFetcher.usePreview

                Toast.makeText(this, "Preview is ${if (contentfulFetcher.usePreview) "enabled" else "disabled"}", Toast.LENGTH_SHORT).show()
            }
            "clear_logs" -> (listener as DebugActivity?)?.run {
                // The app's activities are finished before the log files are deleted, and
                // logging.configure() runs only after every deletion attempt.
                finishAffinity()
                val files = logging.listLogFiles()
                // Starts true and becomes false at the first file whose delete returns false, but
                // the loop still tries the remaining files. With no log files it stays true, so
                // the success toast shows.
                var allDeleted = true
                for (file in files) {
                    if (!file.delete()) {
                        allDeleted = false
                    }
                }
                logging.configure()
                if (allDeleted) {
                    Toast.makeText(this, com.tormetor.android.stocks.R.string.debug_clear_logs_success_message, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, com.tormetor.android.stocks.R.string.debug_clear_logs_failure_message, Toast.LENGTH_SHORT).show()
                }
            }
            "mock_deposit" -> (listener as DebugActivity?)?.run {
                startActivity(Intent(this, MockDepositActivity::class.java))
            }
            "analytics" -> (listener as DebugActivity?)?.run {
                try {
                    // If the class cannot be found or the activity cannot be started, the
                    // exception lands in the catch below and the click has no visible effect.
                    val debugAnalyticsActivityCls = Class.forName("com.tormetor.android.stocks.app.common.analytics.DebugAnalyticsActivity")
                    val intent = Intent(this, debugAnalyticsActivityCls)
                    startActivity(intent)
                } catch (e: Throwable) {
                    // Looked up by name; any failure is ignored
                }
            }
            "features_toggle" -> (listener as DebugActivity?)?.run {
                startActivity(FeaturesToggleActivity.intent(this))
            }
            "send_logs" -> (listener as DebugActivity?)?.sendLogsByEmail()
            "user_id" -> (listener as DebugActivity?)?.run {
                // When there is no user or profile, the literal "No user id" is what gets copied
                // and logged.
                val userId = (userSession as UserSession).user?.profile?.id ?: "No user id"
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is empty, so only the text carries the id.
                val clip = ClipData.newPlainText("", userId)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, getString(com.tormetor.android.stocks.R.string.log_viewer_copy_text_toast), Toast.LENGTH_SHORT).show()
                logger.debug("User id is: $userId")
            }
            "logout" -> (listener as DebugActivity?)?.run {
                /*reset user session*/
                with(userSession as UserSession) {
                    // Clears the credentials and the user, then the session storage and the device
                    // preferences, before restarting the app.
                    setCredentials(null)
                    setUser(null)
                    (storage as UserSessionStorage).clearAll()
                }
                /*clear actual preferences*/
                userDeviceStorage.preferences.edit().clear().apply()

                // makeRestartActivityTask builds an intent that clears the task and launches
                // MainActivity as its new root. finishAffinity then closes the activities of this
                // task.
                startActivity(Intent.makeRestartActivityTask(Intent(this, MainActivity::class.java).component))
                finishAffinity()
            }
            "dividend" -> (listener as DebugActivity?)?.onDividendClick()
            "crash_app" -> listener?.let {
                // Ends the app with an uncaught exception, but only when a listener is attached.
                throw RuntimeException("Test crash")
            }
            "order_animation" -> (listener as DebugActivity?)?.run {
                startActivity(Intent(this, OrderAnimationActivity::class.java))
            }
            "user_flags" -> (listener as DebugActivity?)?.run {
                startActivity(DebugUserFlagsActivity.createIntent(this))
            }
            "localisation_tags" -> (listener as DebugActivity?)?.run {
                startActivity(LocalisationTagsActivity.createIntent(this))
            }
            "firebase_id" -> (listener as DebugActivity?)?.run {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the value stored under "fb_token". If nothing is stored, getString
                // returns null and the clip carries no token. The log line below reads the same
                // key a second time.
                val clip = ClipData.newPlainText("", userDeviceStorage.preferences.getString(
                        "fb_token", null))
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, getString(com.tormetor.android.stocks.R.string.log_viewer_copy_text_toast), Toast.LENGTH_SHORT).show()
                logger.debug("The firebase token is: ${userDeviceStorage.preferences.getString(
                    "fb_token", null)}")
            }
            "onboarding_tool" -> (listener as DebugActivity?)?.run {
                // Navigation is left to the host's navigator, not started from here.
                appNavigator.openOnboardingTool()
            }
            "color_palette" -> (listener as DebugActivity?)?.run {
                startActivity(ColorPaletteActivity.createIntent(this))
            }
            "pdf_viewer" -> (listener as DebugActivity?)?.run {
                // Opens the PDF viewer with a fixed document URL and title.
                startActivity(PdfViewActivity.createIntent(this, "https://docs.example/sample-agreement.pdf", "TEST PDF"))
            }
        }
        return super.onPreferenceTreeClick(preference)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Has to run before the findPreference calls. A key missing from the XML yields null, and
        // ?.run then skips that summary.
        setPreferencesFromResource(R.xml.debug_tools_prefs, rootKey)

        findPreference<Preference>("version")?.run {
            // The version text comes from the hosting activity. The other three summaries below
            // are fixed strings.
            summary = requireActivity().getAppVersion()
        }
        findPreference<Preference>("environment")?.run {
            summary = "live"
        }
        findPreference<Preference>("build_type")?.run {
            summary = "release"
        }
        findPreference<Preference>("user_email")?.run {
            summary = "Not available yet"
        }

    }

    /**
     * Stores the context only when it implements DebugAction. Any other host leaves listener
     * unchanged, so the click actions do not run.
     */
    override fun onAttach(context: Context) {
        if (context is DebugAction) {
            listener = context
        }
        super.onAttach(context)
    }
}
