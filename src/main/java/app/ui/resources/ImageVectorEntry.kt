/*
 * Holds an ImageVector with an Int of configuration flags; equality covers both.
 */
package app.ui.resources

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
