package bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

/** The decoded image, or null when the stream holds none. */
fun InputStream.toBitmap(): Bitmap? = BitmapFactory.decodeStream(this)
