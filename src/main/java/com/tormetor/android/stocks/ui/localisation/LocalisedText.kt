package com.tormetor.android.stocks.ui.localisation

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor

/*
 * Localised strings mark parts of their text with tags, `{name}text{/name}` or `{name parameter}text{/name}`
 * (LocalisationPatterns.tagPattern); tags nest. Each tag name has a provider that styles its text.
 */

/** The annotation on the text of `{click}` tags, which LocalisedClickableText reports as a click. */
const val CLICK_TAG_ANNOTATION = "CLICK_TAGGED_TEXT"

internal object Bold : LocalisedStringProvider {
    override fun getLocalisedString(context: Context): Any = StyleSpan(Typeface.BOLD)

    @Composable
    override fun getLocalisedText(): TextStyle = TextStyle(fontWeight = FontWeight.Bold)
}

internal object Italic : LocalisedStringProvider {
    override fun getLocalisedString(context: Context): Any = StyleSpan(Typeface.ITALIC)

    @Composable
    override fun getLocalisedText(): TextStyle = TextStyle(fontStyle = FontStyle.Italic)
}

internal object Strikethrough : LocalisedStringProvider {
    override fun getLocalisedString(context: Context): Any = StrikethroughSpan()

    @Composable
    override fun getLocalisedText(): TextStyle = TextStyle(textDecoration = TextDecoration.LineThrough)
}

/** Text in a theme colour: the theme attribute [attr] on views, [color] in Compose. */
internal class ThemeColour(private val attr: Int, private val color: @Composable () -> Color) : LocalisedStringProvider {
    override fun getLocalisedString(context: Context): Any =
        ForegroundColorSpan(ThemeAttributeResolver.resolveColor(attr, context.theme))

    @Composable
    override fun getLocalisedText(): TextStyle = TextStyle(color = color())
}

/** The provider of the tag [name] with its [parameter]; null for `{click}`, which the callers handle. */
internal fun tagProvider(name: String, parameter: String): LocalisedStringProvider? = when (name) {
    "b" -> Bold
    "i" -> Italic
    "u" -> Underline
    "s" -> Strikethrough
    "size" -> Size(parameter)
    "primary" -> ThemeColour(androidx.appcompat.R.attr.colorPrimary) { MaterialTheme.colors.primary }
    "primary_text" -> ThemeColour(android.R.attr.textColorPrimary) { MaterialTheme.colors.getContentColor() }
    "secondary_text" -> ThemeColour(android.R.attr.textColorSecondary) { MaterialTheme.colors.getSecondaryTextColor() }
    "click" -> null
    else -> Invalid(name)
}

/** [text] with its tags turned into styles; the text of a `{click}` tag carries [CLICK_TAG_ANNOTATION]. */
@Composable
fun localisedText(text: String): AnnotatedString {
    val builder = AnnotatedString.Builder()
    appendLocalised(builder, text)
    return builder.toAnnotatedString()
}

@Composable
private fun appendLocalised(builder: AnnotatedString.Builder, text: String) {
    var end = 0
    LocalisationPatterns.tagPattern.findAll(text).forEach { match ->
        builder.append(text.substring(end, match.range.first))
        val start = builder.length
        appendLocalised(builder, match.groupValues[3])
        val provider = tagProvider(match.groupValues[1], match.groupValues[2].trim())
        if (provider == null) {
            builder.addStringAnnotation(CLICK_TAG_ANNOTATION, match.groupValues[3], start, builder.length)
        } else {
            builder.addStyle(provider.getLocalisedText().toSpanStyle(), start, builder.length)
        }
        end = match.range.last + 1
    }
    builder.append(text.substring(end))
}

/** [text] with its tags turned into spans for a text view; tapping the text of a `{click}` tag runs [clickAction]. */
fun localisedSpanned(context: Context, text: CharSequence, clickAction: ContextLocaliser?): Spanned =
    SpannableStringBuilder().also { appendSpanned(context, it, text.toString(), clickAction) }

private fun appendSpanned(context: Context, builder: SpannableStringBuilder, text: String, clickAction: ContextLocaliser?) {
    var end = 0
    for (match in LocalisationPatterns.tagPattern.findAll(text)) {
        builder.append(text, end, match.range.first)
        val start = builder.length
        appendSpanned(context, builder, match.groupValues[3], clickAction)
        val span = tagProvider(match.groupValues[1], match.groupValues[2].trim())?.getLocalisedString(context)
            ?: TagClickSpan(clickAction)
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        end = match.range.last + 1
    }
    builder.append(text, end, text.length)
}

/** The text of a `{click}` tag: a tap hands the view's context to [action]; the text keeps its look. */
private class TagClickSpan(private val action: ContextLocaliser?) : ClickableSpan() {
    override fun onClick(widget: View) {
        action?.localise(widget.context)
    }

    override fun updateDrawState(ds: TextPaint) {
        val color = ds.color
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
