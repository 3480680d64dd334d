package image

/** An image that was loaded ([BitmapWrapper]) or the resource shown in its place ([FallbackBitmap]). */
interface ImageResult
