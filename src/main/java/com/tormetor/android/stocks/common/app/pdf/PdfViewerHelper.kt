/*
 * Downloads a PDF into the cache directory, opens it read-only with PdfRenderer, and later offers
 * the same file for sharing. getPdfRenderer has to run before buildPageList or createShareIntent,
 * because it sets the lateinit file, fileDescriptor and pdfRenderer. Calling either of them
 * earlier throws UninitializedPropertyAccessException.
 */
package com.tormetor.android.stocks.common.app.pdf

import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.core.content.FileProvider
import api.FileDownloadApi
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import storage.FileStore
import java.io.File
import java.io.FileOutputStream

class PdfViewerHelper(
    private val downloadService: FileDownloadApi,
    private val fileProvider: FileStore,
) {

    lateinit var file: File
    lateinit var fileDescriptor: ParcelFileDescriptor
    lateinit var pdfRenderer: PdfRenderer

    /**
     * Builds one PdfPage for each index from 0 to pageCount-1, and an empty document gives an
     * empty list.
     */
    fun buildPageList(): ArrayList<PdfPage> {
        val size = pdfRenderer.pageCount
        return ArrayList<PdfPage>().apply {
            repeat(size) {
                add(PdfPage(it))
            }
        }
    }

    suspend fun getPdfRenderer(url: String, cacheDir: File): PdfRenderer {
        // The file name is fixed, so each call replaces the same cache file with the newly
        // downloaded document.
        file = File(cacheDir, "document.pdf")
        file.delete()
        val response = downloadService.downloadFile(url)

        // Copies in 8 KB chunks until read returns -1 at the end of the stream, and use closes
        // both streams even if a read or write throws.
        response.byteStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(8192)
                var read = inputStream.read(buffer)
                while (read != -1) {
                    outputStream.write(buffer, 0, read)
                    read = inputStream.read(buffer)
                }
            }
        }

        // PdfRenderer reads pages through this descriptor, so it is kept open in a field rather
        // than closed here.
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfRenderer = PdfRenderer(fileDescriptor)

        return pdfRenderer
    }

    fun createShareIntent(activity: StocksBaseActivity): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "application/pdf"

        // getUriForFile needs this authority to match a FileProvider declared by the app, and the
        // read-grant flag lets the receiving app open the content URI.
        putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(activity, "com.tormetor.android.stocks.provider", file)
        )
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

}
