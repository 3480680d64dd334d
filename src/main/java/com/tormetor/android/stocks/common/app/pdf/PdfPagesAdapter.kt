/*
 * Shows PDF pages in a RecyclerView through one delegate, which takes each page's bitmap from a
 * shared PdfBitmapPool built with ARGB_8888 and the screen density in dpi.
 */
package com.tormetor.android.stocks.common.app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class PdfPagesAdapter(context: Context, pdfRenderer: PdfRenderer, onError: () -> Unit) :
    ListDelegationAdapter<List<PdfPage>>() {

    val bitmapPool = PdfBitmapPool(
        pdfRenderer = pdfRenderer,
        config = Bitmap.Config.ARGB_8888,
        density = context.resources.displayMetrics.densityDpi,
        onError = onError
    )

    init {
        delegatesManager.addDelegate(pdfPageAdapterDelegate(bitmapPool))
    }

    fun submitPages(newItems: ArrayList<PdfPage>) {
        // The pool is emptied first, so the previous list's bitmaps are recycled rather than
        // reused.
        bitmapPool.clear()
        items = newItems
        // Every row is bound again, the shown ones too, whose bitmaps were just recycled.
        notifyDataSetChanged()
    }

}
