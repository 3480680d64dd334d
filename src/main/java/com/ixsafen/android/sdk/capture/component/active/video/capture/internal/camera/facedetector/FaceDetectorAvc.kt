/*
 * Contract for a face detector that is fed bitmaps one by one and publishes its results and a
 * readiness flag.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Observable

internal interface FaceDetectorAvc {
    val resultObservable: Observable<*>
    val isReady: Boolean

    fun process(bitmap: Bitmap)
    fun close()
}
