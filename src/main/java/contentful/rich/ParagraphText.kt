package contentful.rich

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.contentful.java.cda.rich.CDARichHyperLink
import com.contentful.java.cda.rich.CDARichParagraph
import com.contentful.java.cda.rich.CDARichText

/** Renders a CMS rich-text paragraph for Compose: its text, and each link's text (or its URL). */
fun paragraphText(paragraph: CDARichParagraph): AnnotatedString = buildAnnotatedString {
    paragraph.content.forEach {
        when (it) {
            is CDARichText -> append(it.text)
            is CDARichHyperLink -> append(
                if (it.content.isNotEmpty()) (it.content[0] as CDARichText).text else it.data as String
            )
        }
    }
}
