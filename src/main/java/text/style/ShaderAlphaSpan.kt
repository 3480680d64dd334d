/*
 * A character span that sets the paint's alpha from alpha when it is not NaN and, once size is
 * set, assigns a shader, reusing the cached one while size matches the cached size and otherwise
 * taking it from brush.
 */
package text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.p_2
import app.compose.geometry.SizeValue
import com.google.android.gms.internal.mlkit_vision_barcode.a8_2

class ShaderAlphaSpan(
    val brush: p_2,
    val alpha: Float
): CharacterStyle(), UpdateAppearance {

    // Shader last applied, together with the size it was applied for
    var shaderCache: Pair<SizeValue, Shader?>? = null

    var size: Long = SizeValue.UNSPECIFIED

    override fun updateDrawState(textPaint: TextPaint) {
        if (!alpha.isNaN()) {
            textPaint.alpha = kotlin.coroutines.f_2.A(a8_2.g(alpha, 0f, 1f) * 255)
        }
        // With size still unspecified only alpha changes and the paint's shader is left untouched.
        if (size == SizeValue.UNSPECIFIED) {
            return
        }

        val cached = shaderCache
        val shader = if (cached != null && SizeValue.areEqual(cached.first.packedValue, this.size)) {
            cached.second
        } else {
            brush.c
        }

        textPaint.shader = shader
        shaderCache = SizeValue(size) to shader
    }
}
