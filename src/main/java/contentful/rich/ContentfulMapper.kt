/*
 * Builds instances of arbitrary classes from Contentful entries by reflection. mapResource picks a
 * constructor of the target type and fills each parameter from the entry, recursing for linked
 * entries and lists of entries. A parameter's value comes from the entry id, a registered
 * converter, an asset URL, the raw field, or a rich-text document rendered either as a Compose
 * AnnotatedString or as an Android Spannable with link spans.
 */
package contentful.rich

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.buildSpannedString
import app.contentful.resolve.AssetTypeConverter
import app.contentful.resolve.BigDecimalConverter
import app.contentful.resolve.EntryFieldResolver
import app.contentful.resolve.NewBadgePlatformConverter
import app.contentful.resolve.SecuritiesDisplayModeConverter
import app.wrapper.RichTextOptions
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.CDAResource
import com.contentful.java.cda.image.ImageOption
import com.contentful.java.cda.rich.CDARichBlock
import com.contentful.java.cda.rich.CDARichDocument
import com.contentful.java.cda.rich.CDARichHeading
import com.contentful.java.cda.rich.CDARichHyperLink
import com.contentful.java.cda.rich.CDARichListItem
import com.contentful.java.cda.rich.CDARichParagraph
import com.contentful.java.cda.rich.CDARichText
import com.contentful.java.cda.rich.CDARichUnorderedList
import com.tormetor.android.stocks.contentful.data.ContentfulAssetType
import com.tormetor.android.stocks.contentful.data.SecuritiesDisplayMode
import com.tormetor.android.stocks.contentful.data.newbadge.NewBadgePlatform
import com.tormetor.android.stocks.contentful.processors.WebViewURLSpan
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import java.math.BigDecimal
import java.lang.reflect.ParameterizedType

class ContentfulMapper(val richTextOptions: RichTextOptions) {
    /**
     * Looked up by the exact declared parameter class, and consulted only after the null, asset
     * and list cases have been ruled out; the converter then reads the field itself by key.
     */
    val converters: Map<Class<*>, EntryFieldResolver> = mapOf(
        SecuritiesDisplayMode::class.java to SecuritiesDisplayModeConverter(),
        BigDecimal::class.java to BigDecimalConverter(),
        NewBadgePlatform::class.java to NewBadgePlatformConverter(),
        ContentfulAssetType::class.java to AssetTypeConverter(),
    )

    /**
     * Casts the resource to CDAEntry, so passing an asset or any other resource throws
     * ClassCastException; every parameter of the chosen constructor must be fillable from the
     * entry.
     */
    fun mapResource(resource: CDAResource, type: Class<*>): Any {
        resource as CDAEntry
        // The last of the declared constructors is used, and its parameter list decides which
        // fields are read and the order in which the arguments are passed.
        val constructor = type.declaredConstructors.last()

        val mapped = constructor.parameterTypes.mapIndexed { index, argumentType ->
            val annotations = constructor.parameterAnnotations[index]
            val idAnnotation = annotations.firstOrNull { it is ResourceId }
            // A parameter annotated with ResourceId gets the entry's id instead of a field value.
            if (idAnnotation != null) {
                resource.id()
            } else {
                val serializedAnnotation = annotations.firstOrNull { it is SerializedName } as? SerializedName
                // Without SerializedName the key falls back to the parameter's class name, e.g. a
                // String parameter looks up the field "java.lang.String".
                val key = serializedAnnotation?.serializedKey ?: argumentType.name
                val genericType = constructor.genericParameterTypes[index]
                val received = resource.getField<Any?>(key)
                when {
                    received == null -> null
                    // Assets are reduced to their HTTPS image URL string, regardless of the
                    // declared parameter type.
                    received is CDAAsset -> received.urlForImageWith(ImageOption.https())
                    // Each element that is a resource is mapped recursively into the last type
                    // argument of the declared generic type, e.g. List<Tag> maps each entry to
                    // Tag; strings pass through and any other element throws ClassCastException.
                    received is List<*> -> {
                        received.map {
                            when (it) {
                                is CDAResource -> mapResource(it, (genericType as ParameterizedType).actualTypeArguments.last() as Class<*>)
                                is String -> it
                                else -> throw ClassCastException()
                            }
                        }
                    }
                    converters[argumentType] != null -> {
                        converters[argumentType]!!.resolveField(resource, key)
                    }
                    else -> {
                        // Finds the field's definition in the entry's content type so that link
                        // fields can be told apart from plain values and mapped recursively into
                        // the parameter's type.
                        val contentType = resource.contentType().fields().find { it.id() == key }
                        val isLink = contentType?.type()?.equals("link", ignoreCase = true) == true
                        when {
                            isLink -> mapResource(received as CDAResource, argumentType)
                            // A value that already fits the parameter is passed unchanged; among
                            // the rest only rich-text documents are converted and anything else
                            // becomes null.
                            !argumentType.isInstance(received) -> when(received) {
                                is CDARichDocument -> {
                                    // Only a parameter declared exactly as AnnotatedString gets
                                    // the Compose rendering; every other mismatching type gets the
                                    // Spannable rendering.
                                    if (genericType == AnnotatedString::class.java) {
                                        buildAnnotatedString {
                                            when (received) {
                                                is CDARichBlock -> {
                                                    // Top-level blocks other than headings, paragraphs
                                                    // and unordered lists are skipped, and separators
                                                    // depend on position: heading, paragraph, paragraph
                                                    // gives "H\nP1\n\nP2".
                                                    received.content.forEachIndexed { index, block ->
                                                        when (block) {
                                                            is CDARichHeading -> {
                                                                block.content?.let { headingContent ->
                                                                    buildAnnotatedString {
                                                                        // Only the first content node of the heading is
                                                                        // rendered, and it must be a CDARichText or the cast
                                                                        // throws; pop in finally keeps the style stack
                                                                        // balanced even then.
                                                                        val styleIndex = pushStyle(boldTextStyle(0, 0, 0L, 7).toSpanStyle())
                                                                        try {
                                                                            append((headingContent[0] as CDARichText).text.toString())
                                                                        } finally {
                                                                            pop(styleIndex)
                                                                        }
                                                                    }
                                                                }?.let {
                                                                    append(it)
                                                                    append("\n")
                                                                }
                                                            }
                                                            is CDARichParagraph -> {
                                                                append(paragraphText(block))
                                                                // The blank line goes between blocks only, so the
                                                                // last paragraph ends without a trailing separator.
                                                                if (index != received.content.lastIndex) {
                                                                    append("\n\n")
                                                                }
                                                            }
                                                            is CDARichUnorderedList -> {
                                                                buildAnnotatedString {
                                                                    block.content.forEach {
                                                                        // Each list item must start with a paragraph; only
                                                                        // that first paragraph is rendered, each followed by
                                                                        // its own newline.
                                                                        val text = (it as CDARichListItem).content[0] as CDARichParagraph
                                                                        append("• ")
                                                                        append(paragraphText(text))
                                                                        append("\n")
                                                                    }
                                                                }.let {
                                                                    append(it)
                                                                }
                                                                // Items already end in a newline, so one more leaves
                                                                // a blank line before the next block: two items then
                                                                // a paragraph give "• a\n• b\n\nP".
                                                                if (index != received.content.lastIndex) {
                                                                    append("\n")
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    } else {
                                        SpannableStringBuilder().apply {
                                            when(received) {
                                                is CDARichBlock -> {
                                                    // This rendering keeps only paragraphs, dropping
                                                    // headings and lists, and counts the index among
                                                    // paragraphs alone when placing separators; a result
                                                    // that is empty or only whitespace becomes null.
                                                    val paragraphs = received.content.filterIsInstance<CDARichParagraph>()

                                                    paragraphs.forEachIndexed { index, block ->
                                                        val paragraphStr = SpannableStringBuilder().apply {
                                                            block.content.forEach {
                                                                when (it) {
                                                                    is CDARichText -> append(it.text)
                                                                    is CDARichHyperLink -> {
                                                                        // The link target is the node's data, cast to
                                                                        // String; the visible text is its first child's
                                                                        // text, or the URL itself when the link has no
                                                                        // children.
                                                                        val url = it.data as String
                                                                        val urlText: CharSequence = if (it.content.isNotEmpty()) (it.content[0] as CDARichText).text else url
                                                                        append(buildSpannedString {
                                                                            append(urlText)

                                                                            val span = WebViewURLSpan(
                                                                                richTextOptions.webViewIntentBuilder,
                                                                                url
                                                                            )
                                                                            // The span covers exactly the link text;
                                                                            // SPAN_INCLUSIVE_EXCLUSIVE lets it grow over text
                                                                            // inserted at its start but not at its end.
                                                                            setSpan(span, 0, urlText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                                                        })
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        append(paragraphStr)
                                                        if (index != paragraphs.lastIndex) {
                                                            append("\n\n")
                                                        }
                                                    }
                                                }
                                            }
                                        }.takeIf { it.isNotBlank() }
                                    }
                                }
                                else -> null
                            }
                            else -> received
                        }
                    }
                }
            }
        }

        // Arguments are spread positionally; a null reaching a primitive parameter or a value of
        // the wrong type makes newInstance throw IllegalArgumentException.
        return constructor.newInstance(*mapped.toTypedArray())
    }
}
