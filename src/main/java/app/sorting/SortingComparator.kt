/*
 * Comparator with three behaviours picked by mode. Mode 0 orders y_2 items by a priority taken
 * from the class in their f field. Mode 1 calls a two-argument function and converts its numeric
 * result to Int. Any other mode compares the two items with each selector in turn.
 */
package app.sorting

import android.media.MediaCodec
import androidx.camera.core.Preview
import androidx.camera.core.c2_2
import androidx.camera.core.impl.y_2
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver

class SortingComparator(
  @JvmField val delegate: Any?,
  @JvmField val mode: Int,
) : Comparator<Any?> {
  override fun compare(t1: Any?, t2: Any?): Int {
    return when (this.mode) {
      0 -> {
        val t1Priority = getPriority((t1 as y_2).f)
        val t2Priority = getPriority((t2 as y_2).f)

        // Priorities lie in 0..2, so the difference cannot overflow; e.g. Preview against
        // MediaCodec gives 0 - 2 = -2, so the preview comes first.
        t1Priority - t2Priority
      }

      1 -> {
        val f = delegate as (Any?, Any?) -> Any?
        (f.invoke(t1, t2) as Number).toInt()
      }

      else -> {
        val selectors = delegate as Array<(Any?) -> Any?>
        var ret = 0
        for (selector in selectors) {
          val i = selector.invoke(t1) as Comparable<*>?
          val j = selector.invoke(t2) as Comparable<*>?
          val cmp = ThemeAttributeResolver.compareValues(i, j)
          // The first selector that differs decides the order. If every selector ties, 0 is
          // returned, and an empty selector array makes every pair equal.
          if (cmp != 0) {
            ret = cmp
            break
          }
        }
        ret
      }
    }
  }

  // Video surfaces sort last, preview surfaces first.
  private fun getPriority(camera: Class<*>?): Int {
    return when (camera) {
      MediaCodec::class.java,
      c2_2::class.java -> 2
      Preview::class.java        -> 0
      else                       -> 1
    }
  }
}
