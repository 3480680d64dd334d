package com.tormetor.android.stocks.common.app.pdf

import androidx.core.content.FileProvider
import api.FileDownloadApi
import api.StandInApis
import com.tormetor.android.stocks.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.FileStore

/** H11: downloading a PDF into the cache and sharing it through the app's file provider. */
@RunWith(RobolectricTestRunner::class)
class PdfViewerHelperTest {

    @Test
    fun downloadsPagesAndShares() = StandInApis().use { apis ->
        val context = RuntimeEnvironment.getApplication()
        val helper = PdfViewerHelper(apis.create(FileDownloadApi::class.java), FileStore())
        // The renderer itself is native (pdfium), which Robolectric's runtime lacks: opening the
        // downloaded file there ends in a LinkageError, after the download this test is about.
        val opened = runCatching {
            runBlocking { helper.getPdfRenderer(apis.url(R.string.network_stocks_base_url) + "documents/terms.pdf", context.cacheDir) }
        }
        assertTrue(opened.exceptionOrNull().let { it == null || it is LinkageError })
        assertTrue(helper.file.readText().startsWith("%PDF-"))
        assertTrue(helper.file.readText().contains("(terms) Tj"))

        val uri = FileProvider.getUriForFile(context, "com.tormetor.android.stocks.provider", helper.file)
        assertEquals("content://com.tormetor.android.stocks.provider/cache/document.pdf", uri.toString())
        assertEquals("application/pdf", context.contentResolver.getType(uri))
    }
}
