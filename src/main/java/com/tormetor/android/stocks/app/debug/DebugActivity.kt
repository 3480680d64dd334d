/*
 * Debug settings screen that hosts DebugSettingsFragment and acts as its Listener, so every option
 * tapped in the fragment comes back here as one of the on...Click callbacks. Those callbacks end
 * the session, copy ids to the clipboard, clear, mail or open log files from Logging, start other
 * screens, post a mock dividend through a lazily built OkHttpClient, or toggle content preview
 * mode. When the screen is started from newRelaunchIntent, onCreate first asks whether to send
 * logs and then either runs the send-logs flow or finishes.
 */
package com.tormetor.android.stocks.app.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.commit
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.experimental.OrderAnimationActivity
import com.tormetor.android.stocks.app.main.MainActivity
import com.tormetor.android.stocks.app.pdf.PdfViewActivity
import com.tormetor.android.stocks.common.util.FileUris
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lg.Logging
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import q8.DebugSettingsFragment
import sh.ActivityDebugNewBinding
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import v7.AlertDialogs
import vf.UserDeviceStorage
import com.tormetor.android.stocks.user.core.UserSession
import bh.getApplicationVersion
import bh.setDataBindingContentView
import bh.setSystemBarsStyle

internal class DebugActivity : StocksActivity(), DebugSettingsFragment.Listener {

    @Inject
    lateinit var logging: Logging

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var userDeviceStorage: UserDeviceStorage

    @Inject
    lateinit var contentfulFetcher: ContentfulFetcher

    private lateinit var viewBinding: ActivityDebugNewBinding

    /**
     * Built on first use only, so screens that never post a mock dividend never create a client;
     * later posts reuse the same instance.
     */
    private val okHttpClient by lazy { OkHttpClient() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setDataBindingContentView(R.layout.activity_debug_new)
        setSystemBarsStyle(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Insert PreferenceFragment
        supportFragmentManager.commit {
            // Replacing rather than adding keeps a single settings fragment in the container.
            replace(R.id.pref_container, DebugSettingsFragment())
        }

        // Only newRelaunchIntent sets this extra. The dialog result is awaited inside the
        // coroutine. Cancel closes the screen, confirm runs the same flow as the send-logs option,
        // and any other result leaves the screen open.
        if (intent.getBooleanExtra(EXTRA_SEND_LOGS, false)) {
            manageCoroutine {
                val result = AlertDialogs.showAlertAsync(
                    this@DebugActivity,
                    message = getString(R.string.debug_send_logs_dialog_message),
                    style = AlertStyle.Confirmation(R.string.common_yes),
                ).await()

                when (result) {
                    AlertAction.CANCEL -> finish()
                    AlertAction.ACTION -> onSendLogsClick()
                    else -> Unit
                }
            }
        }
    }

    override fun onLogoutClick() {
        // The session and device storage are cleared before the restart, so MainActivity starts
        // without the old user data.
        userSession.invalidate()
        userDeviceStorage.clear()
        relaunchMainActivity()
    }

    override fun onUserIdClick() {
        // With no logged-in user, the literal fallback text is what lands on the clipboard.
        val userId = userSession.user?.id ?: "No user id"
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", userId))
        Toast.makeText(this, getString(R.string.log_viewer_copy_text_toast), Toast.LENGTH_SHORT).show()
        logger.debug("Debug", "User id: $userId")
    }

    override fun onFirebaseIdClick() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", userDeviceStorage.firebaseToken))
        Toast.makeText(this, getString(R.string.log_viewer_copy_text_toast), Toast.LENGTH_SHORT).show()
        logger.debug("Debug", "firebase: ${userDeviceStorage.firebaseToken}")
    }

    private fun relaunchMainActivity() {
        // makeRestartActivityTask builds an intent that clears the task and makes MainActivity its
        // root. finishAffinity then closes the remaining activities of this affinity, including
        // this one.
        startActivity(Intent.makeRestartActivityTask(Intent(this, MainActivity::class.java).component))
        finishAffinity()
    }

    override fun onClearLogsClick() {
        // clearLogFiles reports success as a Boolean, and that value alone picks which toast is
        // shown.
        if (logging.clearLogFiles()) {
            Toast.makeText(this, R.string.debug_clear_logs_success_message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, R.string.debug_clear_logs_failure_message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSendLogsClick() {
        // Create intent to send mail attaching the logs.

        // Build email intent
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "text/plain"
        // Assigning flags replaces any earlier flags. The read grant lets the chosen mail app open
        // the content URIs attached below.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.debug_support_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.debug_logs_email_subject))
        // The nickname is null when there is no user or profile, and it is passed to the format
        // string unchanged.
        val name = userSession.user?.profile?.nickname
        val body = getString(
            R.string.debug_logs_email_text,
            name,
            getApplicationVersion(this),
            Build.VERSION.RELEASE,
            "${Build.MANUFACTURER} - ${Build.MODEL}"
        )
        intent.putExtra(Intent.EXTRA_TEXT, body)

        // Each log file becomes a content URI from FileUris. If there are no log files, the mail
        // is sent without attachments.
        val files = logging.listLogFiles().mapTo(ArrayList<Uri>()) {
            FileUris.getUriForFile(this, it)
        }

        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)

        startActivity(Intent.createChooser(intent, getString(R.string.debug_logs_email_chooser_title)))
    }

    override fun onViewLogsClick() {
        // Only the most recently modified log is opened, for example the newer of two files. If
        // there are no log files, the method returns without any feedback.
        val file = logging.listLogFiles().maxByOrNull { it.lastModified() } ?: return

        // Build view intent
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        intent.setDataAndType(FileUris.getUriForFile(this, file), "text/plain")

        startActivity(Intent.createChooser(intent, getString(R.string.debug_logs_view_chooser_title)))
    }

    override fun onOnboardingToolClick() {
        startActivity(OnboardingToolActivity.newIntent(this))
    }

    /**
     * The return type Nothing reflects that this handler never returns. The exception is thrown on
     * the click path and is not caught here.
     */
    override fun onCrashAppClick(): Nothing {
        throw RuntimeException("Test crash")
    }

    override fun onMockDepositClick() {
        startActivity(MockDepositActivity.newIntent(this))
    }

    override fun onDividendClick() {
        manageCoroutine {
            // The request body is a JSON array holding one object that carries the current user's
            // id.
            val dividendMock = JsonArray()
            val json = JsonObject()
            json.add("creditorCashAccountId", JsonPrimitive(userSession.user?.id))
            dividendMock.add(json)

            val request: Request = Request.Builder()
                .url("https://corporate-action-mock.dev.brokerage.example/corporateaction/execute")
                .addHeader("Content-Type", "application/json")
                .post(dividendMock.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                .build()

            // The blocking execute call runs on the Default dispatcher. Any exception is printed
            // and counted as failure, and use closes the response after its status is read.
            val isSuccessful = withContext(Dispatchers.Default) {
                try {
                    okHttpClient.newCall(request).execute().use { it.isSuccessful }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            // This runs after withContext returns, so the toast reflects either an HTTP success or
            // the false from the catch branch.
            Toast.makeText(
                this@DebugActivity,
                if (isSuccessful) "Mock dividend added" else "Something went wrong \uD83E\uDD37\uFE0F",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onAnalyticsClick() {
        // The activity is looked up by class name. If the class is absent or cannot be started,
        // runCatching swallows the exception and the tap does nothing.
        runCatching {
            val intent = Intent(this, Class.forName("com.tormetor.android.stocks.app.common.analytics.DebugAnalyticsActivity"))
            startActivity(intent)
        }
    }

    override fun onOrderAnimationClick() {
        val intent = OrderAnimationActivity.newIntent(this)
        startActivity(intent)
    }

    override fun onPdfViewerClick() {
        val intent = PdfViewActivity.newIntent(
            this, "https://brokerage.example/documents/20200820-Client-Agreement-EN.pdf",
            "TEST PDF"
        )
        startActivity(intent)
    }

    override fun onPreviewModeClick() {
        // togglePreviewMode returns the new state, which the toast below reports.
        val isPreviewMode = contentfulFetcher.togglePreviewMode()
        val previewState = if (isPreviewMode) "enabled" else "disabled"
        Toast.makeText(this, "Preview is $previewState", Toast.LENGTH_SHORT).show()
    }

    companion object IntentFactory {

        private const val EXTRA_SEND_LOGS = "EXTRA_SEND_LOGS"

        /**
         * This is a plain intent to the screen, without the send-logs prompt.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, DebugActivity::class.java)
        }

        fun newRelaunchIntent(context: Context): Intent {
            val intent = newIntent(context)
            // NEW_TASK together with CLEAR_TASK discards the existing task so this screen becomes
            // its only activity, and NO_ANIMATION suppresses the transition.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            // This extra makes onCreate show the send-logs confirmation.
            intent.putExtra(EXTRA_SEND_LOGS, true)
            return intent
        }
    }
}
