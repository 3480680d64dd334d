package image

import androidx.annotation.DrawableRes

/** The drawable shown when an image could not be loaded. */
data class FallbackBitmap(@DrawableRes val resourceId: Int) : ImageResult
