package path

import android.graphics.Path
import androidx.compose.ui.graphics.vector.i_2
import androidx.compose.ui.graphics.vector.m_2
import androidx.compose.ui.graphics.vector.s_2
import androidx.compose.ui.graphics.vector.t_2
import androidx.compose.ui.graphics.vector.y_2
import trim.TrimPathContent
import utils.PathUtils

/**
 * Entries are stored as Any?, so each reader casts to the type it expects.
 */
public class PathBuilder() {
    internal val nodes = ArrayList<Any?>()

    /**
     * Every variant starts with an empty list.
     */
    public constructor(variant: Int) : this()

    public fun moveTo(x: Float, y: Float){
        nodes += androidx.compose.ui.graphics.vector.l_2(x, y)
    }

    public fun lineTo(x: Float, y: Float){
        nodes += t_2(x, y)
    }

    public fun curveTo (
        x: Float,
        y: Float,
    ){
        nodes += m_2(x, y)
    }

    public fun horizontalTo(x: Float){
        nodes += s_2(x)
    }

    public fun verticalTo(y: Float){
        nodes += y_2(y)
    }

    public fun close(){
        nodes += i_2.c
    }

    /**
     * Adds one pin entry for each of the given pins, all sharing the same pattern.
     */
    public fun addPins(unwrappedGraphics:String, vararg pins:String) {
        // Adds one entry per pin in argument order. With no pins, nothing is added.
        for (element in pins) nodes += okhttp3.l_2(unwrappedGraphics, element)
    }

    /**
     * Applies the stored trim paths to [unwrappedGraphics], last one first, skipping null and
     * hidden entries.
     */
    public fun drawTo(unwrappedGraphics: Path) {
        for (index in nodes.indices.reversed()) {
            // Entries that are not a TrimPathContent are treated like null and skipped.
            val trimPath = nodes[index] as? TrimPathContent
            if (trimPath != null && !trimPath.hidden) {
                // Start and end are divided by 100 and offset by 360. For example, start 25, end
                // 75 and offset 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrimPath(
                    unwrappedGraphics,
                    trimPath.start.floatValue() / 100.0f,
                    trimPath.end.floatValue() / 100.0f,
                    trimPath.offset.floatValue() / 360.0f
                )
            }
        }
    }

}
