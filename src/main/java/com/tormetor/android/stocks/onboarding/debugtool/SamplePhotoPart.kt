/*
 * Turns a drawable resource into a bitmap and writes it as a PNG to the app's files directory.
 * That file is then attached to the caller's multipart builder. Each call rewrites the same
 * "sample.png", and the part is added to the builder in place.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.R
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Adds the bundled sample photo as the "file" part of a multipart request, or an empty body
 * when the drawable can't be loaded.
 */
internal class SamplePhotoPart(@JvmField val context: Context) {

    fun addSamplePhotoPart(builder: MultipartBody.Builder) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.sample_photo)
        var bitmap: Bitmap? = null
        if (drawable != null) {
            val w = drawable.intrinsicWidth
            val h = drawable.intrinsicHeight
            // A bitmap drawable is reused when its bitmap already matches the intrinsic size.
            // Otherwise it is scaled: a 400x200 bitmap with a 200x100 intrinsic size is resized to
            // 200x100.
            if (drawable is BitmapDrawable) {
                val bm = requireNotNull(drawable.bitmap) { "bitmap is null" }
                bitmap = if (w == bm.width && h == bm.height) {
                    drawable.bitmap
                } else {
                    Bitmap.createScaledBitmap(bm, w, h, true)
                }
            } else {
                // The current bounds are saved so they can be restored after drawing, because
                // setBounds changes the drawable object itself.
                val left = drawable.bounds.left
                val top = drawable.bounds.top
                val right = drawable.bounds.right
                val bottom = drawable.bounds.bottom
                val created = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                drawable.setBounds(0, 0, w, h)
                drawable.draw(Canvas(created))
                drawable.setBounds(left, top, right, bottom)
                bitmap = created
            }
        }
        if (bitmap != null) {
            val file = File(context.filesDir, "sample.png")
            try {
                val out = FileOutputStream(file)
                // Quality 100 is passed, but PNG compression is lossless and ignores this value.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The part's body is read from the file written above.
            val requestFile = file.asRequestBody("image/png".toMediaTypeOrNull())
            builder.addFormDataPart("file", "sample.png", requestFile)
        } else {
            builder.addFormDataPart("file", "sample.png", ByteArray(0).toRequestBody())
        }
    }
}
