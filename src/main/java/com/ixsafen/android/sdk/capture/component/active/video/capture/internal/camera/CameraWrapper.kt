/*
 * Camera abstraction set up with a preview surface, a recorder surface and an error callback; it
 * exposes camera2 characteristics, switches between preview and recording modes, and offers stop,
 * close and cleanup calls.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera

import android.hardware.camera2.CameraCharacteristics
import android.view.Surface

internal interface CameraWrapper {

    fun initialize(
        previewSurfaces: Surface,
        recorderSurface: Surface,
        onError: (Throwable) -> Unit,
    )

    fun getCharacteristics(): CameraCharacteristics

    fun setPreviewMode(vararg surfaces: Surface)
    fun setRecordingMode(vararg surfaces: Surface)
    fun resetCaptureSession(previewSurfaces: Surface, recorderSurface: Surface)

    fun stopPreview()
    fun closeCamera()
    fun cleanup()
}
