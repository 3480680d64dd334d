/*
 * Declares the face-scan video upload, which sends the video, type and metadata parts and emits
 * the response as a single AVCUploadResponse.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote

import cm.l_2
import cm.p_2
import cm.q_2
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model.AVCUploadResponse
import io.reactivex.rxjava3.core.Single
import network.ApiVersion
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ActiveVideoCaptureApi {

    /**
     * Marked for API version v3; the path comes from PROCESS_VIDEO_DATA_ENDPOINT.
     */
    @ApiVersion(version = "v3")
    @p_2(PROCESS_VIDEO_DATA_ENDPOINT)
    @l_2
    fun uploadFaceScan(
        @q_2 video: MultipartBody.Part,
        @q_2("type") type: RequestBody,
        @q_2("metadata") metadata: RequestBody,
    ): Single<AVCUploadResponse>

    companion object {
        private const val PROCESS_VIDEO_DATA_ENDPOINT = "biometrics/media"
    }
}
