/*
 * Wraps a Bitmap as an ImageResult, labelled Bitmap in toString.
 */
package image

import android.graphics.Bitmap

data class BitmapWrapper(val bitmap: Bitmap) : ImageResult {
    override fun toString(): String = "Bitmap(bitmap=$bitmap)"
}
