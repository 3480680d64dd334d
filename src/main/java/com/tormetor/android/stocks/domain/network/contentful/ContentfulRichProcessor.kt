/*
 * Turns a Contentful rich text block into a styled CharSequence for display. process keeps only
 * the block's top-level paragraphs, renders each through processParagraph, and joins them with a
 * blank line. Inside a paragraph, text nodes are appended as they are and hyperlinks become text
 * carrying a span that opens the url in WebViewActivity; other node kinds are dropped. A result
 * that is empty or only whitespace comes back as null.
 */
package com.tormetor.android.stocks.domain.network.contentful

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.URLSpan
import android.view.View
import com.contentful.java.cda.rich.CDARichBlock
import com.contentful.java.cda.rich.CDARichHyperLink
import com.contentful.java.cda.rich.CDARichParagraph
import com.contentful.java.cda.rich.CDARichText
import com.tormetor.android.stocks.app.webview.WebViewActivity

object ContentfulRichProcessor {
    class WebViewURLSpan(
        url: String
    ) : URLSpan(url) {
        /**
         * A tap opens the in-app web view instead of the plain URLSpan action; without a context
         * nothing happens.
         */
        override fun onClick(widget: View) {
            val context = widget.context ?: return
            context.startActivity(WebViewActivity.newIntent(context, url))
        }
    }

    /**
     * Any input that is not a CDARichBlock leaves the builder empty, so the result is null.
     */
    fun <T> process(rich: T): CharSequence? {
        val builder = SpannableStringBuilder()
        if (rich is CDARichBlock) {
            val nodes = rich
                .content
                .filterIsInstance<CDARichParagraph>()

            nodes.forEachIndexed { index, paragraph ->
                if (index != 0) {
                    // The separator goes before every paragraph but the first, so three paragraphs
                    // give two gaps.
                    builder.append("\n\n")
                }

                builder.append(processParagraph(paragraph))
            }
        }

        return if (builder.isBlank()) {
            null
        } else {
            builder
        }
    }

    private fun processHyperLink(link: CDARichHyperLink): CharSequence {
        // Expects data to be a String and a first content node to be CDARichText, or the casts
        // throw.
        val url = link.data as String
        // Without own content the link shows its url as text
        val text: CharSequence = if (link.content.isNotEmpty()) {
            (link.content[0] as CDARichText).text
        } else {
            url
        }

        return SpannableStringBuilder().apply {
            append(text)
            setSpan(WebViewURLSpan(url), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let(::SpannedString)
    }

    private fun processParagraph(paragraph: CDARichParagraph): CharSequence {
        return SpannableStringBuilder().apply {
            paragraph.content.forEach {
                when (it) {
                    is CDARichText -> append(processText(it))
                    is CDARichHyperLink -> append(processHyperLink(it))
                }
            }
        }
    }

    private fun processText(text: CDARichText) = text.text
}
