package com.tormetor.android.stocks

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream

/**
 * Stand-in for the device's PDF renderer: the framework's PdfRenderer opens, measures and draws pages
 * through PdfProcessor on pdfium, a native library that Robolectric's runtime lacks. This one reads
 * the pages and their sizes from the document's page objects (`/Type /Page ... /MediaBox`) and draws
 * them blank. Registered for every test in robolectric.properties.
 */
@Implements(PdfProcessor::class)
class ShadowPdfProcessor {
    private var pages = listOf<List<Int>>()

    @Implementation
    protected fun __constructor__() {}

    @Implementation
    protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val document = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        pages = Regex("/Type\\s*/Page\\b[^>]*/MediaBox\\s*\\[\\s*\\S+\\s+\\S+\\s+([\\d.]+)\\s+([\\d.]+)").findAll(document)
            .map { page -> page.groupValues.drop(1).map { it.toFloat().toInt() } }.toList()
    }

    @Implementation
    protected fun getNumPages(): Int = pages.size

    @Implementation
    protected fun getPageWidth(page: Int): Int = pages[page][0]

    @Implementation
    protected fun getPageHeight(page: Int): Int = pages[page][1]

    @Implementation
    protected fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams, forDisplay: Boolean) {}

    @Implementation
    protected fun retainPage(page: Int) {}

    @Implementation
    protected fun releasePage(page: Int) {}
}
