/*
 * Shows an information screen about ETFs with two text lines whose trailing links call the view
 * model, and turns the view model's navigation events into screen changes. onCreate must set
 * viewBinding before calling getReadMoreText and getImproveFeedbackText, because both read views
 * from it. A tapped link only asks the view model. The navigation observer then either swaps this
 * screen for the ETF securities list or opens a web URL through navigateToWebpage.
 */
package com.tormetor.android.stocks.app.etf.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.search.hero.securities.HeroSecuritiesListActivity
import com.tormetor.android.stocks.app.search.hero.securities.HeroSecuritiesViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import aboutetfs.AboutEtfsNavigation
import aboutetfs.AboutEtfsViewModel
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.LeanplumManager
import databinding.ActivityEtfsInfoBinding
import event.Event
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.user.core.UserSessionStorage
import text.TypefaceSpan
import javax.inject.Inject

class AboutEtfsActivity : StocksActivity() {

    private lateinit var viewBinding: ActivityEtfsInfoBinding

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userSessionStorage: UserSessionStorage

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AboutEtfsViewModel by viewModels { viewModelFactory }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, AboutEtfsActivity::class.java)
    }

    /**
     * Builds the feedback line as the plain feedback text, a space, then the link text. The whole
     * link string is clickable and its tap calls viewModel.openFeedbackForm.
     */
    private fun getImproveFeedbackText(): SpannableStringBuilder = with(viewBinding) {
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, so the
        // link could not be tapped.
        improveFeedback.movementMethod = LinkMovementMethod()

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.openFeedbackForm()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // <---- remove underline
            }
        }

        val spannableClickableText = SpannableString(
            getString(R.string.etfs_info_improve_feedback_link)
        ).apply {
            // The span covers 0 to length, so every character of the link string responds to taps.
            setSpan(
                clickableSpan,
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // If the font cannot be loaded, getFont returns null and the link keeps the view's
            // normal typeface instead of failing.
            ResourcesCompat.getFont(this@AboutEtfsActivity, R.font.maisonneue_book)?.let {
                setSpan(
                    TypefaceSpan(it),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        SpannableStringBuilder()
            .append(getString(R.string.etfs_info_improve_feedback))
            .append(" ")
            .append(spannableClickableText)
    }

    /**
     * Builds the read-more line; only the appended prefix string is clickable and opens the
     * knowledge center. Unlike the feedback link, this span keeps the default underline.
     */
    private fun getReadMoreText(): SpannableStringBuilder = with(viewBinding) {
        readMore.movementMethod = LinkMovementMethod()

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.openKnowledgeCenter()
            }
        }

        SpannableStringBuilder()
            .append(getString(R.string.etfs_info_read_more))
            .append(" ")
            .run {
                // Taking the length before the append marks where the link starts. For example, 10
                // characters of text and space followed by an 8-character prefix gives a span from
                // 10 to 18.
                val spanStartIndex = length
                append(getString(R.string.etfs_info_read_more_prefix))
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the span would join
                // the link, and text added at its end would not.
                setSpan(
                    clickableSpan,
                    spanStartIndex,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // run returns its last expression, so the builder itself is returned rather than
                // the Unit from setSpan.
                this
            }
    }

    private fun navigateToWebpage(url: String) {
        // A null URL makes Uri.parse throw NullPointerException; it is recorded in Crashlytics and
        // the method returns without launching anything.
        val uri: Uri = try {
            Uri.parse(url)
        } catch (exception: NullPointerException) {
            Firebase.crashlytics.recordException(exception)
            return
        }

        // ACTION_VIEW lets the system pick an app that can show the URI.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setDataBindingContentView(R.layout.activity_etfs_info)
        setSystemBarsStyle(viewBinding.root)

        viewBinding.setViewModel(viewModel)
        viewBinding.lifecycleOwner = this

        viewBinding.readMore.text = getReadMoreText()
        viewBinding.improveFeedback.text = getImproveFeedbackText()

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        viewModel.navigation.observe(this) { event: Event<AboutEtfsNavigation>? ->
            event?.contentIfNotHandled?.let { navigation ->
                when(navigation) {
                    is AboutEtfsNavigation.OpenEtfSecurities -> {
                        // Finishing first removes this screen from the back stack, so going back
                        // from the securities list skips it.
                        finish()
                        startActivity(
                            HeroSecuritiesListActivity.newIntent(this, HeroSecuritiesViewModel.HeroSecuritiesType.ETF)
                        )
                    }
                    is AboutEtfsNavigation.OpenKnowledgeCenterUrl -> navigateToWebpage(navigation.url)
                    is AboutEtfsNavigation.OpenFeedbackUrl -> navigateToWebpage(navigation.url)
                }
            }
        }
    }
}
