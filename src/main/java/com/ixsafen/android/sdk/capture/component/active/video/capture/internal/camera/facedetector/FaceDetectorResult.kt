/*
 * Outcome of one detection: a face with the frame rectangle, face rectangle and angle; no face; or
 * an error that is either an unavailable model or any other failure.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF

internal sealed class FaceDetectorResult {
    data class FaceDetected(
        val inputRect: IxsafenRectF,
        val faceRect: IxsafenRectF,
        val faceAngle: Float
    ) : FaceDetectorResult()

    sealed class Error(
        val message: String,
        val originalException: Exception
    ) : FaceDetectorResult() {
        class FaceDetectionUnavailable(message: String, ex: Exception) : Error(message, ex)
        class Other(message: String, ex: Exception) : Error(message, ex)
    }

    object FaceNotDetected : FaceDetectorResult()
}
