/*
 * Retrofit call that fetches a caller-supplied URL, absolute or resolved against the base URL, and
 * returns the raw response body without parsing it.
 */
package api

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface FileDownloadApi {
    @Throws(HttpError::class)
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
