/*
 * Resolves a color resource against the context's theme and returns the Compose Color's packed
 * value as a Long.
 */
package app.ui.resources

import android.content.Context
import androidx.compose.ui.graphics.Color

object ColorResolver {
    fun resolveColor(context: Context, colorResId: Int): Long {
        val color = context.resources.getColor(colorResId, context.theme)
        return Color(color).value.toLong()
    }
}
