/*
 * Copies a PDF stream into a fixed file in the app cache on the IO dispatcher. It then turns the
 * file into a content URI and asks another app to view it. Read, URI and launch failures each end
 * in onError.
 */
package com.tormetor.android.stocks.common.fennotia

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves an ex-ante cost document that the backend streams into the cache, then opens it in a PDF
 * viewer. [onError] runs when it can't be read or shown.
 */
class ExAntePdfProvider(private val activity: ComponentActivity) {
    /**
     * Runs in the activity's lifecycle scope, so the work is cancelled with the activity. Each
     * call overwrites the same cache file, and both streams are closed after the copy.
     */
    fun downloadFile(inputStream: InputStream, onError: () -> Unit) {
        activity.lifecycleScope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    File(activity.cacheDir, "ex-ante-cost.pdf").also { file ->
                        inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                    }
                }
                // Throws IllegalArgumentException when the file lies outside the paths this
                // authority's provider shares.
                val uri = FileProvider.getUriForFile(activity, "com.tormetor.android.stocks.provider", file)
                // Throws ActivityNotFoundException when no app handles PDFs. The read-grant flag
                // lets the viewer open the URI.
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            } catch (e: IOException) {
                // Reading the stream or writing the cache file failed.
                onError()
            } catch (e: IllegalArgumentException) {
                onError()
            } catch (e: ActivityNotFoundException) {
                onError()
            }
        }
    }
}
