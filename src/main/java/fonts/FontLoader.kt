package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource (null while a downloadable font is not there yet). */
object FontLoader {

    fun getFont(@FontRes fontRes: Int, context: Context): Typeface? =
        ResourcesCompat.getFont(context, fontRes)
}
