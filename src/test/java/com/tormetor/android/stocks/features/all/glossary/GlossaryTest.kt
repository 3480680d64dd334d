/*
 * Builds a ContentfulService by hand from two CDAClients pointed at the StandInApis endpoint and
 * feeds it to SettingsGlossaryViewModel. The test then reads the ETF term's rich description and
 * checks the linked text of its only URLSpan. It clicks that span inside a bare ComponentActivity.
 * Finally it compares the started intent's URL extra, and the activity the package manager
 * resolves it to, with the expected values. use closes the StandInApis when the test ends.
 */
package com.tormetor.android.stocks.features.all.glossary

import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder
import api.StandInApis
import app.wrapper.RichTextOptions
import com.contentful.java.cda.CDAClient
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.NoOpAnalyticsManager
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryViewModel
import contentful.rich.ContentfulMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The glossary from the CMS stand-in, through the app's Contentful client, fetcher and service. */
@RunWith(RobolectricTestRunner::class)
class GlossaryTest {
    /**
     * The application context supplies every resource string and the package manager used for
     * resolving.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The service as the DI graph builds it: delivery and preview clients from the resources (on the stand-in's port). */
    private fun service(apis: StandInApis): ContentfulService {
        // The two clients differ only in token and in whether preview() is applied.
        fun client(token: Int, preview: Boolean) = CDAClient.builder()
            .setSpace(context.getString(R.string.contentful_space_id))
            .setEnvironment(context.getString(R.string.contentful_environment_id))
            .setToken(context.getString(token))
            .apply { if (preview) preview() }
            .setEndpoint(apis.url(R.string.contentful_endpoint))
            .build()
        // Delivery client first, preview client second, then the mapper that turns rich text into
        // spans.
        val fetcher = ContentfulFetcher(
            client(R.string.contentful_delivery_token, false),
            client(R.string.contentful_preview_token, true),
            ContentfulMapper(RichTextOptions(WebViewIntentBuilder())),
        )
        return ContentfulService(fetcher)
    }

    /** A link in a term's text opens the in-app web page on the link. */
    @Test
    fun termLinkOpensTheInAppWebPage() = StandInApis().use { apis ->
        val glossary = SettingsGlossaryViewModel(service(apis), NoOpAnalyticsManager, LeanplumManagerImpl(context))
        // terms starts empty, so this polls until the service has delivered.
        StandInApis.awaitMain { glossary.terms.value.isNotEmpty() }
        // single throws unless exactly one term is titled ETF; the cast fails if the description
        // is not a Spanned.
        val text = glossary.terms.value.single { it.title == "ETF" }.richDescription as Spanned
        // Exactly one URLSpan must exist; its start and end bound the linked words.
        val link = text.getSpans(0, text.length, URLSpan::class.java).single()
        assertEquals("How ETFs work", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())

        // setup() takes the activity to resumed, giving the TextView a context and recording what
        // it starts.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // URLSpan.onClick starts the activity through the view's context, which is this activity.
        link.onClick(TextView(screen))
        val page = shadowOf(screen).nextStartedActivity
        assertEquals("https://www.example.com/learn/etfs", page.getStringExtra("URL"))
        // resolveActivity returns null if no activity in the manifest accepts the intent, and !!
        // fails the test.
        val target = context.packageManager.resolveActivity(page, 0)!!.activityInfo.name
        assertEquals("com.tormetor.android.stocks.features.all.webview.WebViewActivity", target)
    }
}
