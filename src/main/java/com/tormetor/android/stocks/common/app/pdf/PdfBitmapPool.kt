/*
 * Keeps rendered bitmaps of PDF pages in a SparseArray keyed by page index, filled at construction
 * with up to the first five pages. The page adapter delegate calls getBitmapByPage when a row is
 * bound, then updateBitmapPool, which keeps pages within two of that page and uses lastPage to
 * find the previous window. PdfPagesAdapter calls clear before it submits a new page list.
 */
package com.tormetor.android.stocks.common.app.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.util.SparseArray
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PdfBitmapPool(
    private val pdfRenderer: PdfRenderer,
    private val config: Bitmap.Config,
    private val density: Int,
    private val onError: () -> Unit,
) {

    private val bitmaps = SparseArray<Bitmap>()
    private var lastPage: Int = 0

    companion object {
        val LOG = org.slf4j.LoggerFactory.getLogger(PdfBitmapPool::class.java.simpleName)
    }

    init {
        // Prerenders at most five pages, so a three-page document gives size 3.
        val size = if (pdfRenderer.pageCount < 5) pdfRenderer.pageCount else 5
        repeat(size) {
            bitmaps.append(it, renderPage(it))
        }
    }

    fun getBitmapByPage(page: Int): Bitmap? {
        var bitmap = bitmaps[page]

        // A missing or recycled entry is rendered again, and the new bitmap is returned without
        // being stored in the array.
        if (bitmap == null) bitmap = renderPage(page)
        if (bitmap != null && bitmap.isRecycled) bitmap = renderPage(page)

        return bitmap
    }

    fun clear() {
        for (i in 0 until bitmaps.size()) {
            bitmaps.keyAt(i)
            val bitmap = bitmaps.valueAt(i)

            if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
        }

        bitmaps.clear()
    }

    fun updateBitmapPool(position: Int) {
        // For example, going from lastPage 4 to position 5 gives an oldSet of 2..6 and a
        // currentSet of 3..7, so only page 2 is deleted.
        val currentSet = IntRange(position - 2, position + 2)
        val oldSet = IntRange(lastPage - 2, lastPage + 2)
        val deleteSet = oldSet.subtract(currentSet)

        deleteSet.forEach { page ->
            if (bitmaps[page] != null) bitmaps.remove(page)
        }

        currentSet.forEach { page ->
            if (page != position && page >= 0 && page < pdfRenderer.pageCount) {
                // A key that is already present is not rendered again, even when its value is null
                // from a failed render.
                if (bitmaps.indexOfKey(page) < 0) bitmaps.append(page, renderPage(page))
            }
        }

        lastPage = position
    }

    private fun renderPage(index: Int): Bitmap? {
        return try {
            val page = pdfRenderer.openPage(index)

            // The division is integer arithmetic done before the 0.4 scale: a 612-point width at
            // 480 dpi gives 612*480/72 = 4080, then 1632 pixels.
            try {
                // Page size is in points (1/72 inch), scaled to the screen density
                Bitmap.createBitmap(
                    (page.width * density / 72 * 0.4f).toInt(),
                    (page.height * density / 72 * 0.4f).toInt(),
                    config
                ).apply {
                    page.render(this, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            } finally {
                page.close()
            }

        } catch (t: Throwable) {
            // If opening or rendering fails, the error is logged, reported to Crashlytics and
            // signalled through onError, and null is returned.
            LOG.error(t.message)
            FirebaseCrashlytics.getInstance().recordException(t)
            onError.invoke()

            null
        }
    }

}
