/*
 * Serves active-video-capture guidance videos as local files, reading them from a file cache and,
 * when the cache is empty, downloading and caching them. get names the cache file from the video
 * location. On an empty cache it builds the download URL from the same name, fetches the video
 * through the API and stores the result with cache.put.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.AVCGuidanceVideoApi
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository.AVCGuidanceVideoRepository
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoLocation
import com.ixsafen.android.sdk.capture.internal.util.FileCache
import io.reactivex.rxjava3.core.Single
import java.io.File

internal class AVCGuidanceVideoRepositoryImpl(
    private val cache: FileCache,
    private val api: AVCGuidanceVideoApi,
) : AVCGuidanceVideoRepository {

    override fun get(videoLocation: AVCGuidanceVideoLocation): Single<File> {
        // The path is set before cache.get() so that the lookup uses this location's file name.
        cache.setFilePath(getVideoName(videoLocation))

        return cache.get().flatMap { contents ->
            when (contents) {
                is FileCache.CacheContents.CachedFile -> Single.just(contents.file)
                is FileCache.CacheContents.EmptyCache -> {
                    // Not cached yet: download the video and store it in the cache
                    getVideoUrl(videoLocation)
                        .flatMap { api.getAVCVideo(it) }
                        .flatMap { cache.put(it) }
                }
            }
        }
    }

    private fun getVideoUrl(videoLocation: AVCGuidanceVideoLocation): Single<String> {
        // Example: IN_FLOW gives BASE_URL followed by "/avc_guidance_in_flow.mp4", which is
        // wrapped in Single.just so it chains into the API call.
        return getVideoName(videoLocation).let { videoName ->
            "$BASE_URL/$videoName"
        }.let { Single.just(it) }
    }

    private fun getVideoName(videoLocation: AVCGuidanceVideoLocation): String = buildString {
        append("avc_guidance_")
        append(
            when (videoLocation) {
                AVCGuidanceVideoLocation.INTRO -> "intro.mp4"
                AVCGuidanceVideoLocation.IN_FLOW -> "in_flow.mp4"
            }
        )
    }

    private companion object {
        private const val BASE_URL = "https://assets.sdk-vendor.example/mobile-sdk-assets/android/v2"
    }
}
