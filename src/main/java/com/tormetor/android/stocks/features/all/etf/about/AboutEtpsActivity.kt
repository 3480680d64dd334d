/*
 * Shows the ETF or ETC explainer screen. Its title and subtitle each end in a tappable link. Each
 * link is a FeedbackLinkSpan that posts an OpenFeedbackForm event to AboutEtfViewModel's events,
 * and the observer set up in onCreate opens that URL in another app. An EtfAboutDefault event
 * instead opens the asset list for the type passed in the intent, then closes this screen.
 */
package com.tormetor.android.stocks.features.all.etf.about

import android.content.Context

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import java.io.Serializable
import androidx.activity.viewModels
import android.os.Build
import app.binding.AboutEtfBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import com.tormetor.android.stocks.features.all.assetlist.AssetListSource
import com.tormetor.android.stocks.ui.util.FontSpan
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.inputfilter.OnceValue
import fonts.FontLoader
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle

class AboutEtpsActivity : HiltInjectingActivity(13) {

    private lateinit var viewBinding: AboutEtfBinding
    private val viewModel: AboutEtfViewModel by viewModels()
    val aboutEtfViewModel: AboutEtfViewModel
        get() = viewModel

    /**
     * Null when the extra is absent. Below API 33, a value of another type also gives null.
     */
    private val type: SecurityType? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ETP_TYPE, Serializable::class.java) as SecurityType?
        } else {
            intent.getSerializableExtra(ETP_TYPE) as? SecurityType
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView<AboutEtfBinding>(this, R.layout.activity_etfs_info, null)
        setSystemBarsStyle(this, viewBinding.root, true)
        viewBinding.apply {
            viewModel = aboutEtfViewModel
            lifecycleOwner = this@AboutEtpsActivity
            // Without LinkMovementMethod, taps never reach the ClickableSpan.
            subtitleView.movementMethod = LinkMovementMethod()
            subtitleView.text = SpannableStringBuilder().apply {
                append(getString(R.string.etfs_info_read_more))
                append(" ")
                // Offset just past the first string and the space. If the first string has 10
                // chars, start is 11, so the span covers only the appended prefix text.
                val start = length
                append(getString(R.string.etfs_info_read_more_prefix))
                setSpan(FeedbackLinkSpan(this@AboutEtpsActivity, LEARN_MORE_LINK_TYPE), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            titleView.movementMethod = LinkMovementMethod()
            titleView.text = SpannableStringBuilder().apply {

                // The link text gets its own SpannableString so that the 0..length ranges cover
                // only that text. Its spans are kept when it is appended after the sentence.
                val feedbackSpan = SpannableString(getString(R.string.etfs_info_improve_feedback_link)).apply {
                    setSpan(FeedbackLinkSpan(this@AboutEtpsActivity,
                        FEEDBACK_LINK_TYPE), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val typeface = FontLoader.getFont(R.font.maisonneue_book, this@AboutEtpsActivity)
                    // If the font cannot be loaded, the link keeps the default typeface but stays
                    // clickable.
                    typeface?.also { font ->
                        setSpan(FontSpan(font), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                append(getString(R.string.etfs_info_improve_feedback))
                append(" ")
                append(feedbackSpan)
            }
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        aboutEtfViewModel.events.observe(this) { eventOnce: OnceValue<EtfAboutBase>? ->
            val event = eventOnce?.take() ?: return@observe
            when (event) {
                is EtfAboutDefault -> {
                    // ETF opens the list through its factory intent. ETC sets AssetListSource.ETC
                    // under the "DataSource" extra. A null or other type starts nothing.
                    when (type) {
                        SecurityType.ETF -> {
                            startActivity(AssetListActivity.createEtfsIntent(this@AboutEtpsActivity))
                        }
                        SecurityType.ETC -> {
                            startActivity(Intent(this@AboutEtpsActivity, AssetListActivity::class.java).apply {
                                putExtra("DataSource", AssetListSource.ETC)
                            })
                        }
                        else -> {

                        }
                    }
                    // Runs for every type, so with no type the screen just closes.
                    finish()
                }
                is OpenFeedbackForm -> {
                    // A NullPointerException from parsing is reported to Crashlytics, and nothing
                    // is opened.
                    val uri = try {
                        Uri.parse(event.url)
                    } catch (e: NullPointerException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        return@observe
                    }
                    Intent(Intent.ACTION_VIEW).apply {
                        data = uri
                        startActivity(this)
                    }
                }
            }
        }
    }
    companion object {
        /** The explainer of the ETFs or the ETCs ([type]). */
        fun createIntent(context: Context, type: SecurityType): Intent =
            Intent(context, AboutEtpsActivity::class.java).putExtra(ETP_TYPE, type)

        const val ETP_TYPE = "ETP_TYPE"
        /**
         * These values must match FeedbackLinkSpan's private constants, which the span compares
         * linkType against.
         */
        const val FEEDBACK_LINK_TYPE = 0
        const val LEARN_MORE_LINK_TYPE = 1
    }
}
