/*
 * Builds Compose text objects and picks the typeface a font needs. createParagraph passes its
 * arguments to AndroidParagraphIntrinsics by name. resolveTypeface returns the loaded typeface
 * unchanged unless the synthesis mode and the font's weight and style call for synthetic bold or
 * italic. No state is shared, and the functions may be called in any order.
 */
package app.onboarding3

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.Density
import java.util.Arrays

// Compose text and CameraX internals that the shrinker merged into ComposeCompatKt; the
// libraries supply them. Moved here from that file, out of the build.

fun createParagraph(
    style: TextStyle,
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
    text: String,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>
): AndroidParagraphIntrinsics = AndroidParagraphIntrinsics(
    style = style,
    fontFamilyResolver = fontFamilyResolver,
    density = density,
    text = text,
    spanStyles = spanStyles,
    placeholders = placeholders,
)

fun createUseCaseGroup() = androidx.camera.core.s_2(Arrays.asList(androidx.camera.core.impl.v_2()))

fun resolveTypeface(synthesis: Int, typeface: Any, font: Font, requestedWeight: FontWeight, style: Int): Any {
    // Only platform typefaces are synthesized; any other value passes through unchanged.
    if (typeface !is Typeface) return typeface
    // Synthesis modes 1 and 2 allow weight synthesis, 1 and 3 allow style synthesis
    val needBoldSynthesis = when (synthesis) {
        1, 2 -> {
            val fontWeight = font.weight
            fontWeight != requestedWeight && requestedWeight >= FontWeight.d && fontWeight < FontWeight.d
        }
        else -> false
    }
    val needItalicSynthesis = when (synthesis) {
        // Italic is synthesized when the requested style differs from the font's; for example,
        // mode 3 with style 1 against an upright font (style value 0) gives true.
        1, 3 -> style != font.style.value
        else -> false
    }
    if (!needItalicSynthesis && !needBoldSynthesis) return typeface
    // Before API 28 only the four Typeface styles can be picked, so the weight collapses to bold
    // or normal; from P the exact weight and italic flag are computed instead.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        val targetItalic = needItalicSynthesis && style == 1
        val typefaceStyle = when {
            targetItalic && needBoldSynthesis -> Typeface.BOLD_ITALIC
            needBoldSynthesis -> Typeface.BOLD
            targetItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        Typeface.create(typeface, typefaceStyle)
    } else {
        val targetWeight = if (needBoldSynthesis) requestedWeight.weight else font.weight.weight
        // Without italic synthesis the font's own style is kept, so an italic font stays italic.
        val targetItalic = if (needItalicSynthesis) style == 1 else font.style.value == 1
        androidx.compose.ui.text.font.e0_2.a.a(typeface, targetWeight, targetItalic)
    }
}
