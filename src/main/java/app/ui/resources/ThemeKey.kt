/*
 * Pairs an id with a theme: two keys are equal only when both theme and id are equal, and the hash
 * combines both.
 */
package app.ui.resources

import android.content.res.Resources

class ThemeKey(val id: Int, val theme: Resources.Theme) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false
        if (theme != other.theme) return false
        return id == other.id
    }

    override fun hashCode(): Int = theme.hashCode() * 31 + id

    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
